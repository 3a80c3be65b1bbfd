/*
 * An outline shape whose path is drawn by a callback supplied by the caller, each time an outline
 * is requested.
 */
package shape;

import density.DirectionMode;
import density.ScreenDensity;

import functions.ContextMenuCallback;

import geometry.TrimmableClipView;

import graphics.Color2;
import graphics.DragListener;
import graphics.OutlineShape;
import graphics.ScreenProvider;
import graphics.TransitionBinding;

public final class ShapeLambda implements OutlineShape {
    public final ContextMenuCallback shapeFactory;

    public ShapeLambda(ContextMenuCallback shapeFactory) {
        this.shapeFactory = shapeFactory;
    }

    @Override
    public final Color2 createOutline(long shapeSize, DirectionMode layoutDirection, ScreenDensity density) {
        TransitionBinding ScreenProviderBuilder = DragListener.newPath();
        // The factory gets the new path, the size wrapped in a TrimmableClipView, and the layout
        // direction; density is not passed. The path is closed after the factory returns, then
        // wrapped as the outline.
        this.shapeFactory.invoke(ScreenProviderBuilder, new TrimmableClipView(shapeSize), layoutDirection);
        ScreenProviderBuilder.close();
        return new ScreenProvider(ScreenProviderBuilder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        ShapeLambda shapeLambda = other instanceof ShapeLambda ? (ShapeLambda) other : null;
        // Two instances are equal only when they share the same factory object, and hashCode comes
        // from that factory.
        return (shapeLambda != null ? shapeLambda.shapeFactory : null) == this.shapeFactory;
    }

    @Override
    public final int hashCode() {
        return this.shapeFactory.hashCode();
    }
}
