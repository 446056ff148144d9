/*
 * Immutable holder of the parameters for one image load. They are gathered once in the constructor
 * from its arguments and the DisplayImageOptions, then only read through getters. Scale type,
 * downloader extra and EXIF flag come from the display options. The decoding options are copied
 * field by field into a fresh BitmapFactory.Options, so a decoder that changes them for this load
 * leaves the display options' own object untouched.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Just for saving state and params for image loading task
 *
 */
public class ImageLoadingInfo {

    private final String uri;
    private final String memoryCacheKey;
    private final com.nostra13.universalimageloader.core.assist.ImageSize imageSize;
    private final ImageScaleType imageScaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extraForDownloader;
    private final boolean considerExif;

    /**
     * Private copy of the display options' decoding settings, owned by this load; changes made
     * through the getter affect only this instance.
     */
    private final BitmapFactory.Options decodingOptions;

    public String getUri() {
        return uri;
    }

    public boolean isConsiderExif() {
        return considerExif;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public com.nostra13.universalimageloader.core.assist.ImageSize getImageSize() {
        return imageSize;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    /**
     * displayOptions and the object its getDecodingOptions returns are both dereferenced here, so
     * neither may be null.
     */
    public ImageLoadingInfo(String uri, String memoryCacheKey, String originalUri, com.nostra13.universalimageloader.core.assist.ImageSize imageSize,
                            ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions displayOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.imageSize = imageSize;
        this.imageScaleType = displayOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraForDownloader = displayOptions.getExtraForDownloader();
        this.considerExif = displayOptions.isConsiderExifParams();

        // Only the fields assigned below are copied; any other Options field keeps the default of
        // a new instance.
        decodingOptions = new BitmapFactory.Options();
        BitmapFactory.Options original = displayOptions.getDecodingOptions();
        decodingOptions.inDensity = original.inDensity;
        decodingOptions.inDither = original.inDither;
        decodingOptions.inInputShareable = original.inInputShareable;
        decodingOptions.inJustDecodeBounds = original.inJustDecodeBounds;
        decodingOptions.inPreferredConfig = original.inPreferredConfig;
        decodingOptions.inPurgeable = original.inPurgeable;
        decodingOptions.inSampleSize = original.inSampleSize;
        decodingOptions.inScaled = original.inScaled;
        decodingOptions.inScreenDensity = original.inScreenDensity;
        decodingOptions.inTargetDensity = original.inTargetDensity;
        // inTempStorage and inBitmap are references, so the copy shares the same buffer and reuse
        // bitmap as the original.
        decodingOptions.inTempStorage = original.inTempStorage;
        decodingOptions.inPreferQualityOverSpeed = original.inPreferQualityOverSpeed;
        decodingOptions.inBitmap = original.inBitmap;

        decodingOptions.inMutable = original.inMutable;
    }
}
