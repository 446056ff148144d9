/*
 * Returns one ObjectAnimator that moves a float property of the view from the root view's current
 * width down to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.quavafen.callshow.StringDecoder;

/**
 * 从根视图宽度到 0 的动画
 */

public class WidthShrinkAnimatorProvider implements AnimatorProvider {

    @Override
    public Animator[] createAnimators(View view) {
        // The width is read when the animator is created, so a root that has not been laid out yet
        // gives 0 and the start equals the end.
        return new Animator[]{
                ObjectAnimator.ofFloat(view,
                        StringDecoder.decode(""),
                        new float[]{view.getRootView().getWidth(), 0f})
        };
    }
}
