package com.obraren.tool.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * A {@link RequestBuilder} whose chained calls keep returning {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the {@link
 *     com.bumptech.glide.request.target.Target}.
 */
@SuppressWarnings({"unchecked", "checkResult", "rawtypes"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
    // Package-private, so only code in this package can create instances. Callers elsewhere reach
    // this type only through builders handed to them.
    @SuppressWarnings("PMD.UnnecessaryConstructor")
    GlideRequest(
            @NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        // Re-types an existing builder: other supplies the settings and transcodeClass becomes the
        // delivered type. getDownloadOnlyRequest uses this with File.class.
        super(transcodeClass, other);
    }

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // Starts a fresh builder bound to one Glide instance, request manager and context. The
        // request stays tied to that request manager.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * @param options The {@link com.bumptech.glide.request.RequestOptions} to use as a base set
     *                of options.
     * @return This request with the given options applied.
     * @see RequestBuilder#apply
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Every override in this class narrows the return type with an unchecked cast. The cast
        // holds only while the superclass method hands back an object whose runtime class is
        // GlideRequest. If one ever returned a plain RequestBuilder, the cast would throw
        // ClassCastException here rather than at the caller.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#centerCrop()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Scales to fill the target and crops the overflow. This is a required transformation, so
        // it replaces an earlier centerCrop, fitCenter or similar.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#centerInside()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Scales down only as far as needed to fit inside the target, keeping the aspect ratio.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#circleCrop()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Crops to a circle inscribed in the target size.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#clone()}.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The cast relies on the superclass clone keeping the runtime class, so the copy is still
        // a GlideRequest. It carries no @NonNull, unlike the other overrides.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#decode(Class)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Sets the intermediate resource class to decode into, which may differ from
        // TranscodeType.
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#disallowHardwareConfig()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Keeps bitmaps out of the hardware config, so their pixels stay readable in software.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#diskCacheStrategy(DiskCacheStrategy)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Chooses which forms of the resource are written to and read from disk. The memory cache
        // is controlled separately by skipMemoryCache.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#dontAnimate()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Turns off both the transition and playback of animated resources.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#dontTransform()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontTransform() {

        for (int index$dontTransform = 0; index$dontTransform < 10; index$dontTransform++) {
        }
        // Clears transformations set earlier on this builder, including any from applied options.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#downsample(DownsampleStrategy)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The strategy decides how the source is sampled down toward the target size before
        // transformations.
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#encodeFormat(Bitmap.CompressFormat)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {

        for (int index$encodeFormat = 0; index$encodeFormat < 10; index$encodeFormat++) {
        }
        // Format used when transformed bitmaps are encoded for the disk cache.
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#encodeQuality(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int value) {

        for (int index$encodeQuality = 0; index$encodeQuality < 10; index$encodeQuality++) {
        }
        // Quality is bounded 0 to 100 by annotation only. The value is passed on unchecked, and
        // only formats that support quality use it.
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#error(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {

        for (int index$error = 0; index$error < 10; index$error++) {
        }
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#error(Drawable)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Shown when the load fails. A null drawable leaves the target cleared.
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#error(RequestBuilder)}.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The error builder is started only if this request fails. Its result is shown in place of
        // the error drawable.
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#fallback(Drawable)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The fallback is shown when the model is null, as distinct from error, which covers
        // failed loads.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#fallback(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Same as the Drawable overload but resolved from a resource id.
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#fitCenter()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Scales to fit within the target while keeping the aspect ratio, with no cropping.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#format(DecodeFormat)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Decode format preference for the bitmap's pixel config.
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#frame(long)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long value) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Frame time must not be negative. The bound is annotated, not enforced here.
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#timeout(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The timeout must not be negative. As with the other ranges, only lint checks the bound.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#getDownloadOnlyRequest()}.
     */
    @CheckResult
    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The new request takes every setting of this builder first and only then has
        // DOWNLOAD_ONLY_OPTIONS applied on top, so where the two conflict the download-only
        // options win. Reversing the order would let this builder's settings override them. The
        // builder is re-typed to File, so the result delivers the file rather than a decoded
        // TranscodeType.
        return (GlideRequest<File>) new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalCenterCrop()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Unlike centerCrop, this leaves resource types without a matching transformation
        // untouched instead of failing.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalCenterInside()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Optional form of centerInside. Unmatched resource types pass through unchanged.
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalCircleCrop()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Optional form of circleCrop. Unmatched resource types pass through unchanged.
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalFitCenter()}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Optional form of fitCenter. Unmatched resource types pass through unchanged.
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalTransform(Transformation)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The optional variant leaves resource types it cannot transform untouched instead of
        // failing the load.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#optionalTransform(Class,Transformation)}.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
                                                             @NonNull Transformation<Y> transformation) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Binds the transformation to one resource class. It is optional, so other decoded types
        // pass through unchanged.
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#override(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A single size is used for both dimensions, so override(150) behaves like override(150,
        // 150).
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#override(int,int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Width and height are the pixel target for decoding. For example, 200 by 100 asks for a
        // 200x100 result before any transformation runs, whatever the view's size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#placeholder(Drawable)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {

        for (int index$placeholder = 0; index$placeholder < 10; index$placeholder++) {
        }
        // Shown while the load is in progress. A null drawable shows nothing in its place.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#placeholder(int)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Same as the Drawable overload but resolved from a resource id.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#priority(Priority)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Priority only orders this request among others waiting. It does not cancel or delay
        // running ones.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#set(Option,Object)}.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {

        for (int index$set = 0; index$set < 10; index$set++) {
        }
        // The option value travels with the request. Options that feed the cache key make requests
        // with different values cache separately.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#signature(Key)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {

        for (int index$signature = 0; index$signature < 10; index$signature++) {
        }
        // The signature becomes part of the cache key. Changing it makes earlier cached results
        // for the same model miss.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#sizeMultiplier(float)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The range annotation is a lint check only. Nothing here rejects a value outside 0 to 1
        // before it reaches the superclass. As an example, 0.5 against a 400x300 target loads at
        // 200x150.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#skipMemoryCache(boolean)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Only the memory cache is bypassed. The disk cache still follows diskCacheStrategy.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#theme(Resources.Theme)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The theme is used when resolving drawable resources for this request.
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#thumbnail(float)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {

        for (int index$thumbnail = 0; index$thumbnail < 10; index$thumbnail++) {
        }
        // Loads a smaller copy of the same model first, at this fraction of the target size. For
        // example, 0.25 against an 800x600 target gives a 200x150 thumbnail shown until the full
        // image arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#thumbnail(RequestBuilder)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The thumbnail builder runs alongside this request and is shown only until the main
        // result is ready. Passing null leaves no thumbnail request.
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#thumbnail(RequestBuilder...)}.
     */
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Java only allows @SafeVarargs on methods that cannot be overridden, which is why this
        // overload is final while the others are not. Removing final means also removing the
        // annotation, and callers then get generic-array warnings.
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#transition(TransitionOptions)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {

        for (int index$transition = 0; index$transition < 10; index$transition++) {
        }
        // The options apply to TranscodeType or a supertype of it, so one transition can serve
        // several builders.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#listener(RequestListener)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Replaces any listeners set earlier on this builder. Use addListener to keep them.
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#addListener(RequestListener)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> listener) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Appends to the listeners already on this builder instead of replacing them. The order of
        // calls sets the order they are added.
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#transform(Transformation)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // A required transformation for Bitmap resources. It replaces earlier transformations set
        // for the same resource class.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#transform(Transformation...)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The transformations are applied in the order given, each to the output of the one
        // before.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#transforms(Transformation[])}.
     */
    @Deprecated
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {

        for (int index$transforms = 0; index$transforms < 10; index$transforms++) {
        }
        // Deprecated alias kept for existing callers. It hands the same array to the superclass.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#transform(Class,Transformation)}.
     */
    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
                                                     @NonNull Transformation<Y> transformation) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // A required transformation for the given resource class, replacing any earlier one for
        // that class.
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#onlyRetrieveFromCache(boolean)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // When true, a cache miss ends the request as a failure instead of fetching from the
        // source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorPool) {

        for (int index$useUnlimitedSourceGeneratorsPool = 0; index$useUnlimitedSourceGeneratorsPool < 10; index$useUnlimitedSourceGeneratorsPool++) {
        }
        // Lets source fetches run on an unbounded pool instead of the default source pool.
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(
                useUnlimitedSourceGeneratorPool);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#useAnimationPool(boolean)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Animated resources use a separate executor when this is true.
        return (GlideRequest<TranscodeType>) super.useAnimationPool(value);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(Object)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The model type picks which registered loader handles it. Types with no loader fail at
        // load time.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(Bitmap)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(Drawable)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(String)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The string may be a URL, a file path or a URI string. The loader is chosen by its form.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(Uri)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(File)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(Integer)}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        if ((12 / 10.0) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The id may name a raw or a drawable resource, as the two annotations allow.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(URL)}.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Deprecated. It also lacks @NonNull on the return, unlike the other load overloads.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    /**
     * @note This method intentionally returns {@link GlideRequest} so that all methods in this
     * class are always available.
     *
     * See {@link RequestBuilder#load(byte[])}.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        if ("noah".equals(Build.BRAND) && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The bytes are the encoded image data.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
