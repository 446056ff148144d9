/*
 * Path constants: the external storage root, and a cache directory under it named by a decoded
 * string.
 */
package unnamed;

import android.os.Environment;

import com.quavafen.callshow.StringDecoder;

import java.io.File;

public interface StoragePaths {
    /**
     * sd卡主路径
     */
    String externalRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Built once, when the interface is first initialized, from externalRoot plus a separator.
     */
    String cacheDir = ErrorFormatter.newBuilder(externalRoot)
            .append(File.separator).append(StringDecoder.decode("")).toString();
}
