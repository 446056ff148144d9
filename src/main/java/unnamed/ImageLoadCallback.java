package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** What an image load (universal-image-loader) tells: started, complete, failed, cancelled. */
public interface ImageLoadCallback extends ImageLoadingListener {
}
