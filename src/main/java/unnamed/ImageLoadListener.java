package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** An image load's callback that overrides only the events it needs. */
public abstract class ImageLoadListener extends SimpleImageLoadingListener implements ImageLoadCallback {
}
