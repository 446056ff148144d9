/*
 * Lottie point value whose x and y come from two separate float animatables. It has no keyframes
 * of its own. createAnimation builds one animation per axis and joins them in a
 * SplitDimensionPathKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class SplitDimensionPathAnimatable implements AnimatableValue<PointF, PointF> {
    private final AnimatableFloatValue xDimension;
    private final AnimatableFloatValue yDimension;

    public SplitDimensionPathAnimatable(AnimatableFloatValue x, AnimatableFloatValue y) {
        xDimension = x;
        yDimension = y;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // Callers must go through createAnimation, since no combined keyframe list exists.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // If x is static but y animates, the value counts as animated.
        return xDimension.isStatic() && yDimension.isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }
}
