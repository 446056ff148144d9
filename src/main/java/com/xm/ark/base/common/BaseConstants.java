package com.xm.ark.base.common;

import android.os.Environment;

/** The SDK's folders. */
public final class BaseConstants {
    private BaseConstants() {
    }

    public static final class Path {
        /** Downloaded APKs, in the public download folder. */
        public static final String DOWNLOAD_APP_PATH = Environment.DIRECTORY_DOWNLOADS;
        /** The image loader's disk cache. */
        public static final String IMAGE_CACHE_PATH =
                Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/.cache";
    }
}
