package alvelia.ui;

import java.awt.image.ImageObserver;

import jp.kitec.lib.io.FileSystem;

/**
 * The services an application offers to the code that runs in it.
 */
public interface ApplicationCore {

	/**
	 * @param name The name of the parameter
	 * @return The value of the parameter, null if it is not set
	 */
	String getApplicationParameter(String name);

	ImageObserver getImageObserver();

	/**
	 * Builds a file system that holds the translations of the resource files in a directory.
	 * @param iDirectory The directory below the resource root
	 * @param iExtensionsToTranslate Extensions of the files whose entries are translations
	 */
	FileSystem getResourceFileSystem(String iDirectory, String[] iExtensionsToTranslate);
}
