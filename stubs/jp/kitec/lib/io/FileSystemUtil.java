package jp.kitec.lib.io;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the outside library's FileSystemUtil: loads the key=value lines of resource files
 * into a file system's translation data.
 */
public class FileSystemUtil {

	/**
	 * Adds the files of a directory whose names match the wildcard pattern (* and ?) and whose
	 * extension is one to translate; a directory that does not exist adds nothing.
	 */
	public static void addFileSystem(FileSystem fs, String directory, String pattern, boolean recursive,
			String[] extensionsToTranslate) {
		File[] lFiles = new File(directory).listFiles();
		if (lFiles == null) {
			return;
		}
		String lRegex = "\\Q" + pattern.replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q") + "\\E";
		for (File lFile : lFiles) {
			String lName = lFile.getName();
			int lDot = lName.lastIndexOf('.');
			if (lFile.isDirectory()) {
				if (recursive) {
					addFileSystem(fs, lFile.getPath(), pattern, recursive, extensionsToTranslate);
				}
			} else if (lName.matches(lRegex) && lDot >= 0
					&& Arrays.asList(extensionsToTranslate).contains(lName.substring(lDot + 1))) {
				try (Reader lReader = Files.newBufferedReader(lFile.toPath())) {
					fs.getTransData().load(lReader);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
	}
}
