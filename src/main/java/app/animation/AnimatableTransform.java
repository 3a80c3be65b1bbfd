/*
 * Bundles the animatable parts of a layer transform: anchor, position, scale, rotation, opacity,
 * skew and its angle, and start and end opacity. Scale and opacity are AnimatableValueFactory
 * instances, so their animation class follows each factory's kind. Position may be any
 * AnimatableValue, including a split x/y value.
 */
package app.animation;

import app.geometry.Tuple;

import app.composition.Layer;

import app.content.ContentModel;
import app.rendering.ContentContext;
import app.drawing.Content;

public final class AnimatableTransform
        implements ContentModel {
    public final Tuple anchor;
    public final AnimatablePathValue endOpacity;
    public final AnimatableValue position;
    public final AnimatablePathValue rotation;
    public final AnimatableValueFactory scale;
    public final AnimatablePathValue skew;
    public final AnimatablePathValue skewAngle;
    public final AnimatablePathValue startOpacity;
    public final AnimatableValueFactory opacity;

    /**
     * Parameter order differs from field order: anchor, position, scale, rotation, opacity, skew
     * angle, skew, start opacity, end opacity.
     */
    public AnimatableTransform(Tuple anchorTuple, AnimatableValue pointPosition, AnimatableValueFactory scaleFactor, AnimatablePathValue rotationValue, AnimatableValueFactory opacityFactor, AnimatablePathValue skewAngleValue, AnimatablePathValue skewingValue, AnimatablePathValue startOpacityValue, AnimatablePathValue endOpacityValue) {
        this.anchor = anchorTuple;
        this.position = pointPosition;
        this.scale = scaleFactor;
        this.rotation = rotationValue;
        this.opacity = opacityFactor;
        this.skewAngle = skewAngleValue;
        this.skew = skewingValue;
        this.startOpacity = startOpacityValue;
        this.endOpacity = endOpacityValue;
    }

    @Override
    public final Content toContent(Layer layer, ContentContext contentContext) {
        return null;
    }
}
