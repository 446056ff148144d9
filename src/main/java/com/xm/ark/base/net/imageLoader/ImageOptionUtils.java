/*
 * Sets up the global Universal Image Loader singleton and supplies shared display options.
 * initImageLoaderConfig must run before images are loaded. It points an unbounded disk cache at
 * BaseConstants.Path.IMAGE_CACHE_PATH and names cached files after the URI's hash plus its file
 * name. It also swaps in a downloader that turns local file read failures into a null stream.
 * getDefaultOption hands every caller the one options object built when the class loads.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class ImageOptionUtils {

    /**
     * Built once in the static initializer and shared by every caller; it caches images both in
     * memory and on disk.
     */
    private static final DisplayImageOptions sDefaultOption;

    static {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        sDefaultOption = builder.build();
    }

    public static DisplayImageOptions getDefaultOption() {
        DisplayImageOptions defaultOption = sDefaultOption;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return defaultOption;
    }

    private static boolean hadPermission() {
        boolean z = true;
        // ContextCompat returns 0 (PERMISSION_GRANTED) for a granted permission, so the result is
        // true only when both checked permissions are granted and either one denied makes it
        // false.
        if (ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decrypt("")) != 0 || ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decrypt("")) != 0) {
            z = false;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return z;
    }

    public static void initImageLoaderConfig(Context context) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        final ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        String str = BaseConstants.Path.IMAGE_CACHE_PATH;
        // UnlimitedDiskCache never evicts by size, and the null reserve directory leaves it no
        // fallback location if the cache directory is unavailable.
        builder.diskCache(new UnlimitedDiskCache(new File(str), (File) null, new HashCodeFileNameGenerator() {

            @Override
            public String generate(String imageUri) {
                String str;
                // Null and empty URIs both take the same fixed name without being parsed, so all
                // of them share one cache file.
                if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                    str = StringDecoder.decrypt("");
                } else {
                    String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                    if (lastPathSegment != null) {
                        String extensionName = FileUtil.getExtensionName(lastPathSegment);
                        if (extensionName != null && !extensionName.equals(lastPathSegment)) {
                            str = super.generate(imageUri) + StringDecoder.decrypt("") + lastPathSegment;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            return str;
                        }
                    }
                    // URIs with no last path segment or no usable extension get the hash plus a
                    // fixed suffix instead.
                    str = super.generate(imageUri) + StringDecoder.decrypt("");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return str;
            }
        }));
        builder.imageDownloader(new BaseImageDownloader(context) {

            @Override
            protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                InputStream inputStream;
                // Only local file reads are overridden: an IOException, such as for a missing
                // file, is swallowed and null is returned instead of the exception propagating.
                try {
                    inputStream = super.getStreamFromFile(imageUri, extra);
                } catch (IOException e) {
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return null;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return inputStream;
            }
        });
        // The ImageLoader singleton cannot display images until this init has run, so this method
        // must come before any image loading.
        imageLoader.init(builder.build());
        // Called after init on the same path the disk cache uses.
        FileUtil.hideMedia(str);
    }
}
