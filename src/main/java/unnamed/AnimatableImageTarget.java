package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 可以用动画显示资源
 */
public abstract class AnimatableImageTarget<Z> extends ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {
    public AnimatableImageTarget(ImageView view) {
        super(view);
    }

    @Nullable
    private Animatable animatable;

    private void applyResource(@Nullable Z resource) {
        setResource(resource);
        maybeUpdateAnimatable(resource);
    }

    /**
     * 清除时停止动画并显示占位图。
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (animatable != null) {
            animatable.stop();
        }
        applyResource(null);
        view.setImageDrawable(placeholder);
    }

    /**
     * 发生故障时使用错误占位符(if available)。
     *
     * @param errorDrawable The {@link Drawable} to display (may be {@code null} if the caller
     *                      has not provided one).
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        applyResource(null);
        view.setImageDrawable(errorDrawable);
    }

    /**
     * Uses the given {@link Drawable} when the load starts (if available).
     *
     * @param placeholder The {@link Drawable} to display (may be {@code null} if the caller
     *                    has not provided one).
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        applyResource(null);
        view.setImageDrawable(placeholder);
    }

    /**
     * 如果过渡动画未处理该资源，则直接设置到视图上；资源实现了{@link Animatable}时启动动画。
     */
    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        if (transition == null || !transition.transition(resource, this)) {
            applyResource(resource);
        } else {
            maybeUpdateAnimatable(resource);
        }
    }

    private void maybeUpdateAnimatable(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    /**
     * Set the {@link Drawable} on the view.
     */
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Return the {@link Drawable} currently on the view.
     */
    @Nullable
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    /**
     * Sets the given resource on the view.
     *
     * @param resource The resource to display in the view.
     */
    protected abstract void setResource(@Nullable Z resource);

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
