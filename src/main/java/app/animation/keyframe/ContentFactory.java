/*
 * Holds the animatable parts of a stroked shape as given: shape data, a fill value, opacity,
 * stroke width, miter limit, trim start and end, and two path selectors. Its a method returns null
 * for any controller and layer, so no content is built from these fields here.
 */
package app.animation.keyframe;

import vc.r_2;

public final class ContentFactory implements cd.b_2 {
    public final AnimatableValue fillValue;
    public final FloatValueAnimatable miterLimit;
    public final PathValueSelector dashPattern;
    public final FloatValueAnimatable opacity;
    public final ShapeDataBuilder shapeData;
    public final FloatValueAnimatable trimEnd;
    public final FloatValueAnimatable trimStart;
    public final PathValueSelector roundedCorners;
    public final FloatValueAnimatable strokeWidth;

    /**
     * The third parameter becomes roundedCorners and the fifth becomes dashPattern. The parameter
     * order differs from the field order, so callers must follow the parameter list.
     */
    public ContentFactory(ShapeDataBuilder shapeData, AnimatableValue animatableValue, PathValueSelector roundedCorners, FloatValueAnimatable opacity, PathValueSelector pathValueSelector, FloatValueAnimatable strokeWidth, FloatValueAnimatable miterLimit, FloatValueAnimatable trimStart, FloatValueAnimatable trimEnd) {
        this.shapeData = shapeData;
        this.fillValue = animatableValue;
        this.roundedCorners = roundedCorners;
        this.opacity = opacity;
        this.dashPattern = pathValueSelector;
        this.strokeWidth = strokeWidth;
        this.miterLimit = miterLimit;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    @Override
    public final xc.c_2 a(r_2 graphController, dd.b_2 abstractLayer) {
        return null;
    }
}
