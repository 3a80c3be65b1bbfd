/*
 * Builds a ShapeableImageView's outline from the view's own fields. A ShapeDrawable made from R is
 * cached in Q, bounded by K rounded into a reused Rect, and then fills the outline.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import app.settings3.ShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    /**
     * Reused on every call, so no Rect is allocated per outline query.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeView = this.shapeView;
        // With R null, the outline argument is left untouched.
        if (shapeView.R == null) return;
        if (shapeView.Q == null) {
            shapeView.Q = new ShapeDrawable(shapeView.R);
        }

        shapeView.K.round(bounds);
        shapeView.Q.setBounds(bounds);
        shapeView.Q.getOutline(outline);
    }
}
