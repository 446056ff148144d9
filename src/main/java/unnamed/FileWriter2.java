/*
 * Maps string keys to files and copies an InputStream into the file for a key.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileWriter2 {
    File get(String key);

    boolean writeToFile(String key, InputStream inputStream, StreamUtils.CopyListener listener) throws IOException;
}
