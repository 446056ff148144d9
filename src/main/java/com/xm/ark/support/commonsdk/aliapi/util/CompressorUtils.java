package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;
import com.xm.ark.base.utils.FileUtil;
import java.io.IOException;

/**
 * Opens the compressed sign that the server sends for an Alipay login: Base64 of GZIP bytes.
 */
public class CompressorUtils {
    public static String decompress(String compressed) {
        try {
            return FileUtil.getUnZipString(Base64.decode(compressed, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            return compressed;
        }
    }
}
