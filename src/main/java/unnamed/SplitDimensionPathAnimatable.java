package unnamed;

import android.graphics.PointF;

import java.util.List;

public class SplitDimensionPathAnimatable implements AnimatableProperty<PointF, PointF> {
    private final AnimatableFloatProperty xDimension;
    private final AnimatableFloatProperty yDimension;

    public SplitDimensionPathAnimatable(AnimatableFloatProperty x, AnimatableFloatProperty y) {
        xDimension = x;
        yDimension = y;
    }

    @Override
    public List<KeyframeItem<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }

    @Override
    public KeyframeAnimationBase<PointF, PointF> createAnimation() {
        return new SplitDimensionPathAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }
}
