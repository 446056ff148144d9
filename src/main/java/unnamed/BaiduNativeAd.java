/*
 * Wraps one Baidu NativeResponse as the framework's NativeAd, exposing its text, images, icon and
 * button label, and turns its interaction callbacks into framework show and click notifications.
 * Registration goes through the list-based doRegister, which picks a container, hands the click
 * views to the SDK and, on exposure, records an impression and calls notifyAdShow. The single-view
 * doRegister forwards to it after a reflective check on the base class. getImageUrlList and
 * getAdvancedView build their results on the first call and cache them in fields for later calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {
    /**
     * Kept so getAdvancedView can construct the video view when it is first needed.
     */
    private Context context;
    /**
     * Created on the first getAdvancedView call and reused afterwards.
     */
    private XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
        this.context = context;
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // Register through the list variant only when the base class does not declare it
        boolean hasMethod = false;
        try {
            Class nativeAdClass = NativeAd.class;
            // getDeclaredMethod only sees methods declared directly on NativeAd, not inherited
            // ones; the name looked up comes from StringDecoder.
            nativeAdClass.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            StringDecoder.decode("");
            // The single click view is wrapped in a one-element list so the list overload does the
            // actual registration.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            doRegister(container, clickViews);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered when the response is absent or no click views are given, so an
        // empty list is a silent no-op.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adContainer = container;
            // firstClickView starts as the container and ends up as the view passed to
            // recordImpression on exposure.
            View firstClickView = container;
            if (adContainer == null) {
                // Use the first click view, or its parent, as the container
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    adContainer = (ViewGroup) clickView;
                    firstClickView = adContainer;
                } else if (clickView.getParent() != null) {
                    adContainer = (ViewGroup) clickView.getParent();
                    firstClickView = adContainer;
                } else {
                    // With no usable parent, both are null and the SDK receives a null container.
                    adContainer = null;
                    firstClickView = null;
                }
            }

            // Copied into an effectively final local so the anonymous listener can capture it; the
            // same click list is passed as both view-list arguments.
            View finalFirstClickView = firstClickView;
            ((NativeResponse) mNativeAdObj).registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    // On exposure the impression is recorded against the chosen view before
                    // notifyAdShow informs the framework.
                    StringDecoder.decode("");
                    ((NativeResponse) mNativeAdObj).recordImpression(finalFirstClickView);
                    notifyAdShow();
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdClick() {
                    StringDecoder.decode("");
                    // Only this click path notifies the framework; union clicks, exposure failures
                    // and status changes send nothing.
                    notifyAdClick();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onADStatusChanged() {
                }
            });
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void unRegisterView() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public String getTitle() {
        // Text getters read straight from the response each time and keep no cache.
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getSourceType() {
        // The source type is a fixed string from StringDecoder, independent of the response.
        return StringDecoder.decode("");
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public int getAdTag() {
        // A bundled drawable serves as the ad tag, while getAdTagUrl gives the remote logo URL
        // from the response.
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built only once, so later calls return the same list. A non-empty single image URL wins,
        // and the multi-picture URLs are used only when it is empty; if both are missing, the
        // cached list stays empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (((NativeResponse) mNativeAdObj).getMultiPicUrls() != null && ((NativeResponse) mNativeAdObj).getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(((NativeResponse) mNativeAdObj).getMultiPicUrls());
            }
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mImageUrlList;
    }

    @Override
    public View getAdvancedView() {
        if (nativeView == null) {
            // The view is bound to the response and rendered once, with a thin gray progress bar
            // on a black background.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true); // 是否显示进度条
            nativeView.setProgressBarColor(Color.GRAY); // 设置进度条颜色
            nativeView.setProgressBackgroundColor(Color.BLACK); // 设置进度条背景色
            nativeView.setProgressHeightInDp(1); // 设置进度条高度，单位dp
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return nativeView;
    }

    @Override
    public boolean isIsApp() {
        // Only an action type of exactly 2 makes this true, and getBtnText relies on it to choose
        // the download label.
        boolean isAPI = mNativeAdObj.getAdActionType() == 2;

        return isAPI;
    }

    @Override
    public String getBtnText() {
        int strId = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The label is read from the application's resources rather than the stored context.
        String demo = AdSdkManager.getApplication().getResources().getString(strId);
        for (int i = 0; i < 10; ++i) {

        }
        return demo;
    }
}
