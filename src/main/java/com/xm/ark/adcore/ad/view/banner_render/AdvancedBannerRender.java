/*
 * Renders a native ad into a banner container and resizes the container, or the media inside it,
 * to fit the content's aspect ratio. render either attaches the ad's own view, whose size is then
 * corrected by a global layout listener chosen by the video mode, or builds an image view,
 * possibly rounded, and loads the ad's first image URL through Universal Image Loader. A loaded
 * bitmap is handled on the container's UI thread via post, and a failed load is retried once.
 * Image style and video mode are read when render and its callbacks run.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ErrorFormatter;

public class AdvancedBannerRender extends AbstractBannerRender {


    /**
     * Target of every render; when null, render does nothing. Its width drives all the height
     * calculations.
     */
    protected ViewGroup bannerContainer;
    /**
     * When true, generated image views are auto-circled, and this takes precedence over any corner
     * settings.
     */
    private boolean mUseCircleImageView;

    /**
     * Only HORIZONTAL is tested by the sizing code, so UNSPECIFY behaves the same as VERTICAL.
     */
    public @ interface ImageStyle {
        int UNSPECIFY = 0;
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    @ImageStyle
    private int mImageStyle = ImageStyle.HORIZONTAL;

    /**
     * Selects which layout listener render attaches to an ad-supplied view; any other value
     * attaches none, leaving the view at match-parent size.
     */
    public @ interface VideoMode {
        int DEFAULT_MODE = 0;
        int MODE_1 = 1;
    }

    @VideoMode
    private int videoMode = VideoMode.DEFAULT_MODE;

    /**
     * Per-corner radii, used only when mIsPartCorner is set by the four-corner constructor.
     */
    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;
    private boolean mIsPartCorner;
    /**
     * Uniform corner radius; only values above zero apply, and the other constructors pass -1 for
     * none.
     */
    private int mCusRoundCorner;

    /**
     * First image URL of the last rendered ad, kept so a retry can reload it.
     */
    private String mImgUrl;
    /**
     * Guards the single layout-change listener registered when the container has no width yet; it
     * is never cleared, so at most one such wait happens per instance.
     */
    private boolean mHasCallPreDraw = false;
    /**
     * Counts layout-change callbacks so the deferred bitmap fit runs only on the first one.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);
    /**
     * Failed-load counter; it is reset only by the constructors, so the retry limit spans every
     * render on this instance.
     */
    private int mCurrentRetryTimes;

    public static final String TAG = StringDecoder.decode("");
    /**
     * With a limit of 1, the first failure triggers one reload and the second failure gives up.
     */
    public static final int MAX_RETRY_TIMES = 1;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView) {
        this(bannerContainer, useCircleImageView, -1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cusRoundCorner) {
        this(bannerContainer, false, cusRoundCorner);
    }

    /**
     * Circle mode wins over a positive cusRoundCorner in generateImageView.
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView,
            int cusRoundCorner) {
        this.bannerContainer = bannerContainer;
        mUseCircleImageView = useCircleImageView;
        mCusRoundCorner = cusRoundCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * Parameters run clockwise from the top left; the four radii are stored for generateImageView.
     */
    public AdvancedBannerRender(ViewGroup bannerContainer,
            int leftTopCorner,
            int rightTopCorner,
            int rightBottomCorner,
            int leftBottomCorner) {
        this.bannerContainer = bannerContainer;
        mUseCircleImageView = false;
        mIsPartCorner = true;
        mCusRoundCorner = -1;
        mLeftTopCorner = leftTopCorner;
        mLeftBottomCorner = leftBottomCorner;
        mRightTopCorner = rightTopCorner;
        mRightBottomCorner = rightBottomCorner;
        mCurrentRetryTimes = 0;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        // Nothing is rendered without both a container and an ad.
        if (bannerContainer == null || nativeAd == null) {
            return;
        }
        View advancedView = nativeAd.getAdvancedView();
        // With no ready-made view, render falls back to the first image URL; if there are no URLs,
        // nothing is added.
        if (advancedView == null) {
            List<String> imageUrlList = nativeAd.getImageUrlList();
            if (imageUrlList == null || imageUrlList.size() == 0) {
                return;
            }
            advancedView = generateImageView();

            mImgUrl = imageUrlList.get(0);

            final ImageView imageView = (ImageView) advancedView;
            // On success the result is posted to the container, so sizing and setImageBitmap run
            // on its UI thread; on failure this same listener is handed back for a retry.
            startLoadImg(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                    bannerContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            tryAndShow(bitmap, imageView);
                        }
                    });
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    AdvancedBannerRender.this.checkAndRetry(this);
                }
            });
        } else {
            // The ad's view may already belong to another parent, which addView would reject, so
            // it is detached first; -1 for both sizes is MATCH_PARENT.
            ViewUtils.removeParent(advancedView);
            bannerContainer.addView(advancedView, -1, -1);
            if (videoMode == VideoMode.DEFAULT_MODE) {
                tryAndShow(advancedView);
            } else if (videoMode == VideoMode.MODE_1) {
                tryAndShow1(advancedView);
            }
            return;
        }
        // The image view is attached right away and stays empty until its bitmap arrives.
        bannerContainer.addView(advancedView, -1, -1);
    }

    /**
     * The caller's listener is reused, so a successful retry goes through the same posting path as
     * a first-time load.
     */
    private void checkAndRetry(SimpleImageLoadingListener imageLoadCallback) {
        mCurrentRetryTimes++;
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            return;
        }

        startLoadImg(imageLoadCallback);
    }

    private void startLoadImg(ImageLoadingListener imageLoadCallback) {
        // An empty URL skips loading silently, so neither callback fires.
        if (!TextUtils.isEmpty(mImgUrl)) {
            ImageLoader.getInstance()
                    .loadImage(mImgUrl, ImageOptionUtils.getDefaultOption(), imageLoadCallback);
        }
    }

    /**
     * Sizes the media view, not the container, once it has a non-zero size. Example: 720x1280
     * portrait media in a 1080-wide container gives needHeight 1080/1.778 = 607 and needWidth
     * 607*0.5625 = 341, so the media becomes 341x607 on a filled background. Landscape media keeps
     * its own ratio, so its width stays near the container width. The listener is removed only
     * when a change is applied; while the sizes already match, it stays and rechecks on every
     * layout.
     */
    protected void tryAndShow1(View advancedView) {
        advancedView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View view = advancedView;
                        // For a MediaViewLayout, the inner media view is measured and resized
                        // instead of the wrapper.
                        if (view instanceof MediaViewLayout) {
                            view = ((MediaViewLayout) advancedView).getMediaViewLayout();
                        }
                        int tmpW = view.getWidth();
                        int tmpH = view.getHeight();

                        if (tmpW == 0 || tmpH == 0) {
                            return;
                        }

                        double ratio = (1.0 * tmpW) / tmpH;
                        // Portrait media is fitted into a default-ratio area with a background fill
                        boolean shouldAddBg = (tmpH >= tmpW);
                        double needRatio = shouldAddBg ? DEFAULT_RATIO : ratio;
                        int containerWidth = bannerContainer.getWidth();
                        int containerHeight = bannerContainer.getHeight();
                        int needHeight = (int) (containerWidth / needRatio);
                        int needWidth = (int) (needHeight * ratio);
                        if (needHeight != containerHeight || needWidth != containerWidth) {
                            view.getLayoutParams().height = needHeight;
                            // A zero width from truncation is not written, so the view keeps its
                            // current width param.
                            if (needWidth != 0) {
                                view.getLayoutParams().width = needWidth;
                            }
                            if (shouldAddBg) {
                                advancedView.setBackgroundColor(
                                        Color.parseColor(StringDecoder.decode("")));
                            }
                            bannerContainer.requestLayout();
                            advancedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * Resizes the container height once the ad view has been laid out with a non-zero size, then
     * stops listening; a square view counts as portrait. Example: a 1080x1920 view under
     * HORIZONTAL style is forced to 16:9, so a 1080-wide container gets height 607, while a
     * 1920x1080 view under VERTICAL is forced to 9:16, which gives height 1920.
     */
    protected void tryAndShow(View advancedView) {
        advancedView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (advancedView.getWidth() == 0 || advancedView.getHeight() == 0) {
                            return;
                        }
                        advancedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int containerWidth = bannerContainer.getWidth();
                        int containerHeight = bannerContainer.getHeight();
                        double ratio = (double) advancedView.getWidth() / advancedView.getHeight();
                        boolean isHorizontal = (mImageStyle == ImageStyle.HORIZONTAL);

                        int adWidth = advancedView.getWidth();
                        int adHeight = advancedView.getHeight();

                        // Landscape views in a non-horizontal style get 9:16,
                        // portrait views in the horizontal style get 16:9
                        if (adHeight < adWidth) {
                            if (!isHorizontal) {
                                ratio = 0.5625;
                            }
                        } else if (isHorizontal) {
                            ratio = 1.777777791023254;
                        }

                        // Truncates toward zero, so 1080 / 1.7777778 = 607.5 becomes 607.
                        int needRatioHeight = (int) (containerWidth / ratio);

                        if (needRatioHeight != containerHeight) {
                            ErrorFormatter.format("", "", "");
                            bannerContainer.getLayoutParams().height = needRatioHeight;
                            bannerContainer.requestLayout();
                        }
                    }
                });
    }

    /**
     * Rounding is chosen in priority order: circle, then uniform corner, then per-corner, then
     * plain. CENTER_CROP is the default, which tryAndShow(Bitmap, ImageView) may switch to FIT_XY.
     */
    protected ImageView generateImageView() {
        ImageView imageView;
        if (mUseCircleImageView) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setCusCorner(mCusRoundCorner);
        } else if (mIsPartCorner) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setCorners(mLeftTopCorner, mLeftBottomCorner, mRightTopCorner,
                    mRightBottomCorner
            );
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Read later by the layout and load callbacks, so a change made before they fire still
     * applies.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        mImageStyle = imageStyle;
    }

    /**
     * Read only in render, when an ad-supplied view is attached.
     */
    public void setVideoMode(@VideoMode int mode) {
        videoMode = mode;
    }

    /**
     * Sets the container height from the bitmap's ratio, compared against the default 16:9 height.
     * Example: a 1200x600 bitmap in a 1080-wide container has ratio 2.0, so the height becomes 540
     * and the image is stretched with FIT_XY; a 600x900 bitmap under HORIZONTAL style (ratio 0.67,
     * at most 0.8) keeps the default height of 607. The bitmap is shown in every case, even while
     * the size is still pending.
     */
    protected void tryAndShow(final Bitmap bitmap, final ImageView imageView) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = bannerContainer.getWidth();
        if (containerWidth != 0) {
            int containerDefaultHeight = (int) (containerWidth / DEFAULT_RATIO);
            double needRatio = (double) bitmapWidth / bitmapHeight;
            int containerFinalHeight;
            // Narrow images in the horizontal style keep the default height and stay center-cropped
            if ((mImageStyle == ImageStyle.HORIZONTAL) && (needRatio <= 4.0 / 5.0)) {
                containerFinalHeight = containerDefaultHeight;
            } else {
                containerFinalHeight = (int) (containerWidth / needRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            ErrorFormatter.formatWithDetail("", "", "",
                    "");
            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();

            // The height param is always written, but a layout is requested only when it differs
            // from the default height, not from the current one.
            layoutParams.height = containerFinalHeight;
            if (containerDefaultHeight != containerFinalHeight) {
                bannerContainer.requestLayout();
            }

        } else {
            // Container not measured yet: retry once after the first layout pass
            if (!mHasCallPreDraw) {
                mHasCallPreDraw = true;

                // Waits for the image view's first layout and then recomputes; if the container is
                // still zero wide, the guard flag stops a second registration and the bitmap is
                // only displayed.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        imageView.removeOnLayoutChangeListener(this);
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            tryAndShow(bitmap, imageView);
                        }
                    }
                });
            }
        }

        imageView.setImageBitmap(bitmap);
    }

}
