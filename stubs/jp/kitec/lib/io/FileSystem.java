package jp.kitec.lib.io;

import java.util.Properties;

/**
 * Stand-in for the outside library's FileSystem: holds only the translation data, a key to
 * translated text, empty in a new file system.
 */
public class FileSystem {

	private Properties mTransData = new Properties();

	public Properties getTransData() {
		return mTransData;
	}

	public void setTransData(Properties transData) {
		mTransData = transData;
	}
}
