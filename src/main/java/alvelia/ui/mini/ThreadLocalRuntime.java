package alvelia.ui.mini;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Document;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;
import alvelia.ui.ApplicationCore;
import alvelia.ui.IAlveliaRuntime;

/**
 * Each resource is either shared by all threads or kept per thread, chosen once by the bit flags
 * passed to the constructor.
 */
public class ThreadLocalRuntime implements IAlveliaRuntime {
	
	/**
	 * SHARE_NODE is zero and sets no bit, so everything except the document stays per thread.
	 */
	public static final int SHARE_NODE 			= 0;
	public static final int SHARE_APPLICATION 	= 1;
	public static final int SHARE_LIBRARY 		= 2;
	/**
	 * Flags are bits, so they can be combined, e.g. SHARE_APPLICATION | SHARE_FILESYSTEM = 5.
	 */
	public static final int SHARE_FILESYSTEM	= 4;
	
	private boolean mShareApplication = false;
	private boolean mShareLibrary = false;
	private boolean mShareFileSystem = false;
	
	private Map<String, ObjectLibrary> mLibrary;
	private ThreadLocal<Map<String, ObjectLibrary>> mLibraryTLS;
	
	private FileSystem mFileSystem;
	private ThreadLocal<FileSystem> mFileSystemTLS;
	
	private ApplicationCore mApp;
	private ThreadLocal<ApplicationCore> mAppTLS;
	private ThreadLocal<Document> mDocTLS;
	
	public ThreadLocalRuntime(int mode) {
		mShareApplication = (mode & SHARE_APPLICATION) != 0;
		mShareLibrary = (mode & SHARE_LIBRARY) != 0;
		mShareFileSystem = (mode & SHARE_FILESYSTEM) != 0;
		// Only the storage for the chosen mode is created; the other field stays null and is never
		// read.
		if (!mShareApplication) {
			mAppTLS = new ThreadLocal<ApplicationCore>();
		}
		if (mShareLibrary) {
			mLibrary = Collections.synchronizedMap(new HashMap<String, ObjectLibrary>());
		} else {
			mLibraryTLS = new ThreadLocal<Map<String, ObjectLibrary>>();
		}
		if (!mShareFileSystem) {
			mFileSystemTLS = new ThreadLocal<FileSystem>();
		}
		// The active document is always per thread, whatever the mode.
		mDocTLS = new ThreadLocal<Document>();		
	}
	
	/**
	 * Set the Document which is currently in focus of our Application
	 * @param doc The active Document, can be null if no Document is active
	 */
	@Override
	public void setActiveDocument(Document doc) {
		mDocTLS.set(doc);
	}
	
	/**
	 * Get the Document which is currently in focus of our Application
	 * @return The active Document, null if no Document is active
	 */
	@Override
	public Document getActiveDocument() {
		return mDocTLS.get();
	}
	
	/**
	 * Get the Project which is currently in focus of our Application
	 * @return The active Project, null if no Project is active
	 */
	@Override
	public Project getActiveProject() {
		// Both reads are on the calling thread, so they see the same document.
		if (mDocTLS.get() == null) return null;
		return mDocTLS.get().getProject();
	}

	/**
	 * Get a reference to the current Application.
	 * @return A reference to the Application. 
	 */
	@Override
	public ApplicationCore getApplication() {
		if (mShareApplication) {
			return mApp;
		} else {
			// Returns null on a thread that has not called setApplication.
			return mAppTLS.get();
		}
	}
	
	/**
	 * Set the current Application.
	 * @param app The Application
	 */
	public void setApplication(ApplicationCore app) {
		if (mShareApplication) {
			this.mApp = app;
		} else {
			mAppTLS.set(app);
		}
	}
	
	@Override
	public void setFileSystem(FileSystem fs) {
		if (mShareFileSystem) {
			mFileSystem = fs;
		} else {
			mFileSystemTLS.set(fs);
		}
	}
	
	@Override
	public FileSystem getFileSystem() {
		if (mShareFileSystem) {
			return mFileSystem;
		} else {
			return mFileSystemTLS.get();
		}
	}
	
	/**
	 * Register an object library under a name
	 * @param key Name of the object library
	 * @param lib Library object
	 */
	@Override
	public void registerLibrary(String key, ObjectLibrary lib) {
        // Null keys or libraries are ignored silently rather than stored.
        if(key == null || lib == null) {
            return;
        }
        
		if (mShareLibrary) {
			// The shared map is synchronized, so several threads may register at once.
			mLibrary.put(key, lib);			
		} else {
			// The per-thread map is created lazily on first use by each thread.
			if (mLibraryTLS.get() == null) {
				mLibraryTLS.set(new HashMap<String, ObjectLibrary>());
			}
			mLibraryTLS.get().put(key, lib);
		}
	}
	
	/**
	 * Get a registered library by name
	 * @param key Name of the library
	 * @return The library, null if not found
	 */
	@Override
	public ObjectLibrary getLibrary(String key) {
		ObjectLibrary value;
		if (mShareLibrary) {
			value = mLibrary.get(key);			
		} else {
			if (mLibraryTLS.get() == null) {
				mLibraryTLS.set(new HashMap<String, ObjectLibrary>());
			}
			value = mLibraryTLS.get().get(key);
		}
		return value;
	}
	
	/**
	 * Get a Map with all registered libraries
	 * @return Map of the registered libraries by name
	 */
	@Override
	public Map<String, ObjectLibrary> getLibraries() {
		if (mShareLibrary) {
			// Returns the live map, so callers' changes affect the registry.
			return mLibrary;
		} else {
			if (mLibraryTLS.get() == null) {
				mLibraryTLS.set(new HashMap<String, ObjectLibrary>());
			}
			return mLibraryTLS.get();
		}
	}
}
