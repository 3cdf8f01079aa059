package alvelia.ui.mini;

import java.awt.Container;

import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.io.FileSystemUtil;

import alvelia.doc.DocumentFactory;
import alvelia.ui.ApplicationCore;

/**
 * Base class for a minimal AlveLia Application without any UI.
 */
public abstract class MiniMainApplication implements ApplicationCore {
    /**
     * A bare AWT container serves as the image observer, because this base class has no visible
     * component.
     */
    protected Container mImageObserver = new Container();

    /**
     * Application parameters are not supported here.
     * @param name The name of the parameter
     * @return always null
     */
    @Override
	public String getApplicationParameter(String name) {
        return null;
    }

    /**
     * Returns the container used as image observer.
     */
    @Override
	public Container getImageObserver() {
        return mImageObserver;
    }

    /**
     * @see alvelia.ui.ApplicationCore#getResourceFileSystem(String, String[])
     */
    @Override
	public FileSystem getResourceFileSystem(String iDirectory, String[] iExtensionsToTranslate) {
        // If the alvelia.resource property is unset, the path begins with the text "null".
        String lResourceDirectory = System.getProperty("alvelia.resource") + "/" + iDirectory;
        FileSystem lResourceFileSystem = new FileSystem();
        FileSystemUtil.addFileSystem(lResourceFileSystem, lResourceDirectory, "*", true, iExtensionsToTranslate);
        // Only the translation data is carried over, so the returned file system starts without
        // the scanned entries of the one built above.
        FileSystem lReturnFileSystem = new FileSystem();
        lReturnFileSystem.setTransData(lResourceFileSystem.getTransData());
        return lReturnFileSystem;
    }

    public abstract DocumentFactory getDocumentFactory();
}
