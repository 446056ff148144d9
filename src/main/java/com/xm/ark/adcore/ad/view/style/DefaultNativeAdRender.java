package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * The SDK's own style of a native ad: icon, title, description, the picture or video, and a close button.
 */
public class DefaultNativeAdRender extends BaseFeedRender implements IInteractionAdRender {
    public DefaultNativeAdRender(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    @Override
    protected int getAdContainerLayout() {
        return R.layout.sceneadsdk_native_ad_default;
    }

    @Override
    protected void initBannerRender() {
        setBannerRender(nativeAd -> {
            android.view.View advancedView = nativeAd.getAdvancedView();
            if (advancedView != null) {
                getBannerContainer().addView(advancedView);
            }
        });
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.ad_close);
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_desc);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.ad_banner);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public View getClickView() {
        return mAdContainer;
    }
}
