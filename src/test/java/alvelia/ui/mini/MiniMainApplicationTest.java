/*
 * Checks that getResourceFileSystem loads only the translations of files below the named directory
 * under the "alvelia.resource" root, and only for the extensions it is given. Without the
 * property, it is expected to load nothing.
 */
package alvelia.ui.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import alvelia.doc.DocumentFactory;

public class MiniMainApplicationTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * getDocumentFactory returns null, since these tests do not call it.
	 */
	private MiniMainApplication mApp = new MiniMainApplication() {
		@Override
		public DocumentFactory getDocumentFactory() {
			return null;
		}
	};

	@After
	public void clearResourceProperty() {
		// Clearing the property keeps a root set by one test from leaking into later tests in the
		// same JVM.
		System.clearProperty("alvelia.resource");
	}

	@Test
	public void resourceFileSystemHoldsTheTranslationsBelowTheResourceDirectory() throws IOException {
		write("ui/messages.lang", "hello=Hello");
		// The nested file checks that subdirectories are read, the .txt file checks that other
		// extensions are skipped, and the file under other checks that sibling directories are
		// skipped.
		write("ui/menu/file.lang", "open=Open");
		write("ui/notes.txt", "note=Note");
		write("other/other.lang", "other=Other");
		System.setProperty("alvelia.resource", mFolder.getRoot().getPath());
		Properties lTrans = mApp.getResourceFileSystem("ui", new String[] {"lang"}).getTransData();
		// Only hello and open are expected: note comes from a .txt file and other lies outside ui.
		assertEquals(new HashSet<String>(Arrays.asList("hello", "open")), lTrans.stringPropertyNames());
		assertEquals("Hello", lTrans.getProperty("hello"));

		System.clearProperty("alvelia.resource");
		assertTrue(mApp.getResourceFileSystem("ui", new String[] {"lang"}).getTransData().isEmpty());
	}

	private void write(String iPath, String iText) throws IOException {
		File lFile = new File(mFolder.getRoot(), iPath);
		// mkdirs creates missing parents such as ui/menu before the file is written.
		lFile.getParentFile().mkdirs();
		Files.write(lFile.toPath(), iText.getBytes(StandardCharsets.UTF_8));
	}
}
