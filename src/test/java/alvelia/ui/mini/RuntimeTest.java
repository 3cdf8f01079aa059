/*
 * Checks what a runtime shows to the thread that set it up and to another thread. MiniRuntime is
 * expected to show the same document, project, application, file system and library everywhere.
 * For each mode, ThreadLocalRuntime is expected to hide the document and project from other
 * threads and to share the application, file system and library only when the matching flag is
 * set.
 */
package alvelia.ui.mini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.FutureTask;

import org.junit.Test;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Document;
import alvelia.doc.DocumentFactory;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;
import alvelia.ui.IAlveliaRuntime;

public class RuntimeTest {

	private MiniMainApplication mApp = new MiniMainApplication() {
		@Override
		public DocumentFactory getDocumentFactory() {
			return null;
		}
	};
	/**
	 * mDoc belongs to mProject, so getActiveProject is expected to return mProject once mDoc is
	 * active.
	 */
	private Project mProject = new Project();
	private Document mDoc = new Document(mProject);
	private FileSystem mFileSystem = new FileSystem();
	private ObjectLibrary mLibrary = new ObjectLibrary();

	@Test
	public void miniRuntimeShowsTheSameToAllThreads() throws Exception {
		MiniRuntime lRuntime = new MiniRuntime(mApp);
		// No document is active yet, so no project is expected.
		assertNull(lRuntime.getActiveProject());
		lRuntime.setActiveDocument(mDoc);
		lRuntime.setFileSystem(mFileSystem);
		lRuntime.registerLibrary("lib", mLibrary);
		// A null key is expected to be ignored, so the size checked below stays at one.
		lRuntime.registerLibrary(null, new ObjectLibrary());
		assertArrayEquals(new Object[] {mDoc, mProject, mApp, mFileSystem, mLibrary}, onOtherThread(lRuntime));
		assertEquals(1, lRuntime.getLibraries().size());
		assertNull(lRuntime.getLibrary("unknown"));
	}

	@Test
	public void threadLocalRuntimeSharesWhatItsModeNames() throws Exception {
		// The loop covers the modes up to 7, and the expected array below reads each flag from the
		// mode with a bit mask.
		for (int lMode = ThreadLocalRuntime.SHARE_NODE; lMode < 8; lMode++) {
			ThreadLocalRuntime lRuntime = new ThreadLocalRuntime(lMode);
			lRuntime.setActiveDocument(mDoc);
			lRuntime.setApplication(mApp);
			lRuntime.setFileSystem(mFileSystem);
			lRuntime.registerLibrary("lib", mLibrary);
			// The thread that did the setup sees everything, whatever the mode.
			assertArrayEquals(new Object[] {mDoc, mProject, mApp, mFileSystem, mLibrary}, seen(lRuntime));
			assertNull(lRuntime.getLibrary("unknown"));
			// For a mode with only SHARE_APPLICATION set, the expected array is {null, null, mApp,
			// null, null}.
			assertArrayEquals("mode " + lMode, new Object[] {null, null,
					(lMode & ThreadLocalRuntime.SHARE_APPLICATION) != 0 ? mApp : null,
					(lMode & ThreadLocalRuntime.SHARE_FILESYSTEM) != 0 ? mFileSystem : null,
					(lMode & ThreadLocalRuntime.SHARE_LIBRARY) != 0 ? mLibrary : null}, onOtherThread(lRuntime));
		}
	}

	private static Object[] seen(IAlveliaRuntime iRuntime) {
		// The order of the array (document, project, application, file system, library) matches
		// the expected arrays in both tests.
		return new Object[] {iRuntime.getActiveDocument(), iRuntime.getActiveProject(), iRuntime.getApplication(),
				iRuntime.getFileSystem(), iRuntime.getLibrary("lib")};
	}

	private static Object[] onOtherThread(IAlveliaRuntime iRuntime) throws Exception {
		// get waits for the other thread to finish, and it rethrows any failure there wrapped in
		// an ExecutionException.
		FutureTask<Object[]> lTask = new FutureTask<Object[]>(() -> seen(iRuntime));
		new Thread(lTask).start();
		return lTask.get();
	}
}
