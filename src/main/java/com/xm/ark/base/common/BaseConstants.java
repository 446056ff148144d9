package com.xm.ark.base.common;

import java.io.File;

import com.xm.ark.base.BaseApplicationProxy;

/**
 * The SDK's fixed places.
 */
public final class BaseConstants {

    public static final class Path {
        /** Downloaded APKs, in the public download folder. */
        public static final String DOWNLOAD_APP_PATH = android.os.Environment.DIRECTORY_DOWNLOADS;
        /** Where the SDK's image loader keeps its images: the app's own cache folder. */
        public static final String IMAGE_CACHE_PATH =
                new File(BaseApplicationProxy.getContext().getCacheDir(), "image").getPath();
    }
}
