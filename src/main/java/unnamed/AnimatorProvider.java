package unnamed;

import android.animation.Animator;
import android.view.View;

/** Makes the animators that a view runs. */
public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
