/*
 * Shows the first image of a native ad in a caller-supplied ImageView through Universal Image
 * Loader, which binds the load to that view; no resizing is done here.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class ImageViewBannerRender extends AbstractBannerRender {
    private ImageView imageView;

    public ImageViewBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        // A null view, or a null or empty URL list, leaves the view unchanged; only the first URL
        // is ever displayed.
        if (imageView != null) {
            List<String> imageUrlList = nativeAd.getImageUrlList();
            if (imageUrlList != null && !imageUrlList.isEmpty()) {
                final String imgUrl = imageUrlList.get(0);
                ImageLoader
                        .getInstance().displayImage(imgUrl, imageView,
                                ImageOptionUtils.getDefaultOption());
            }
        }
    }
}
