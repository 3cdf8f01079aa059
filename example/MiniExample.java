/*
 * Prints the translations that a resource file system loads from a directory, then prints what two
 * runtimes show on a second thread. The first argument becomes the "alvelia.resource" property,
 * the second names the directory (default "ui") and the rest are the extensions to translate. A
 * MiniRuntime and a ThreadLocalRuntime are each given a document of one shared project, and the
 * ThreadLocalRuntime is also given the application, the resource file system and a library. A
 * worker thread then prints each runtime's view, and main waits for it.
 */
import java.util.Arrays;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Document;
import alvelia.doc.DocumentFactory;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;
import alvelia.ui.IAlveliaRuntime;
import alvelia.ui.mini.MiniMainApplication;
import alvelia.ui.mini.MiniRuntime;
import alvelia.ui.mini.ThreadLocalRuntime;

/**
 * Prints the translations of a resource directory and what two runtimes show on a second thread.
 * Arguments: RESOURCE_ROOT DIRECTORY EXTENSION...
 */
public class MiniExample extends MiniMainApplication {

	@Override
	public DocumentFactory getDocumentFactory() {
		// DocumentFactory declares no methods, so an empty anonymous class is enough.
		return new DocumentFactory() {
		};
	}

	public static void main(String[] args) throws InterruptedException {
		// The property has to be set before getResourceFileSystem, which reads it at call time.
		if (args.length > 0) {
			System.setProperty("alvelia.resource", args[0]);
		}
		MiniExample lApp = new MiniExample();
		// Math.min keeps copyOfRange valid for short input: with one argument it is
		// copyOfRange(args, 1, 1), an empty array.
		FileSystem lResources = lApp.getResourceFileSystem(args.length > 1 ? args[1] : "ui",
				Arrays.copyOfRange(args, Math.min(args.length, 2), args.length));
		System.out.println("Translations: " + lResources.getTransData());

		Project lProject = new Project();
		MiniRuntime lMini = new MiniRuntime(lApp);
		lMini.setActiveDocument(new Document(lProject));
		// The tests expect a second thread to see this runtime's application and file system but
		// not its active document.
		ThreadLocalRuntime lLocal = new ThreadLocalRuntime(
				ThreadLocalRuntime.SHARE_APPLICATION | ThreadLocalRuntime.SHARE_FILESYSTEM);
		// This is a second document of the same project, not the one given to lMini.
		lLocal.setActiveDocument(new Document(lProject));
		lLocal.setApplication(lApp);
		lLocal.setFileSystem(lResources);
		lLocal.registerLibrary("example", new ObjectLibrary());
		System.out.println("Project: " + lProject + ", application: " + lApp + ", file system: " + lResources);
		Thread lThread = new Thread(() -> {
			print("MiniRuntime", lMini);
			print("ThreadLocalRuntime(SHARE_APPLICATION | SHARE_FILESYSTEM)", lLocal);
		});
		lThread.start();
		// Joining makes main wait until both views are printed.
		lThread.join();
	}

	private static void print(String iName, IAlveliaRuntime iRuntime) {
		System.out.println(iName + " on a second thread: project " + iRuntime.getActiveProject()
				+ ", document " + iRuntime.getActiveDocument() + ", application " + iRuntime.getApplication()
				+ ", file system " + iRuntime.getFileSystem() + ", libraries " + iRuntime.getLibraries());
	}
}
