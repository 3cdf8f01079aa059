package alvelia.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.kitec.lib.io.FileSystem;

import alvelia.lib.ObjectLibrary;

/**
 * Holds one file system and one set of object libraries for all threads.
 */
public abstract class AbstractAlveliaRuntime implements IAlveliaRuntime {

	private FileSystem mFileSystem;
	/**
	 * Synchronized because one map serves all threads.
	 */
	private Map<String, ObjectLibrary> mLibrary = Collections.synchronizedMap(new HashMap<String, ObjectLibrary>());

	@Override
	public void setFileSystem(FileSystem fs) {
		mFileSystem = fs;
	}

	@Override
	public FileSystem getFileSystem() {
		return mFileSystem;
	}

	/**
	 * Register an object library under a name; a null key or library is ignored.
	 */
	@Override
	public void registerLibrary(String key, ObjectLibrary lib) {
		if (key == null || lib == null) {
			return;
		}
		mLibrary.put(key, lib);
	}

	/**
	 * @return The library, null if not found
	 */
	@Override
	public ObjectLibrary getLibrary(String key) {
		return mLibrary.get(key);
	}

	/**
	 * @return The live map of the registered libraries by name
	 */
	@Override
	public Map<String, ObjectLibrary> getLibraries() {
		// Changes made through this map skip the null checks of registerLibrary; iterating it
		// needs a lock on the map.
		return mLibrary;
	}
}
