package alvelia.ui;

import java.util.Map;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Document;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;

/**
 * Gives access to the active document, the application, the file system and the object libraries.
 */
public interface IAlveliaRuntime {

	void setActiveDocument(Document doc);

	Document getActiveDocument();

	/**
	 * In the tested runtimes, the active document's project; null before a document is set.
	 */
	Project getActiveProject();

	/**
	 * There is no setter here; each runtime class takes the application its own way.
	 */
	ApplicationCore getApplication();

	void setFileSystem(FileSystem fs);

	FileSystem getFileSystem();

	void registerLibrary(String key, ObjectLibrary lib);

	ObjectLibrary getLibrary(String key);

	Map<String, ObjectLibrary> getLibraries();
}
