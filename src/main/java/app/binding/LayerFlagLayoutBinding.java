/*
 * Wraps the inflated flag layout so its four parts are reached as fields instead of by repeated id
 * lookups. The static bind method is the only way the shown code builds one. It searches below the
 * given root for each id and rejects the root as a whole if any part is absent. getRoot hands back
 * that same root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/layer_flag_layout.xml as LayerFlagLayout inflates it into itself: a layer item's
 * flag (its stroke, background, outline and icon).
 */
public final class LayerFlagLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final View flagStroke;

    public final View flagBackground;

    public final View flagOutline;

    public final ImageView flagImage;

    public LayerFlagLayoutBinding(View rootView, View flagStroke, View flagBackground, View flagOutline, ImageView flagImage) {
        this.rootView = rootView;
        this.flagStroke = flagStroke;
        this.flagBackground = flagBackground;
        this.flagOutline = flagOutline;
        this.flagImage = flagImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayerFlagLayoutBinding bind(@NonNull View rootView) {
        // Each lookup searches the descendants of rootView for the id. A null result is not
        // checked until all four lookups have run.
        View flagStroke = ViewBindings.findChildViewById(rootView, R.id.flagStroke);
        View flagBackground = ViewBindings.findChildViewById(rootView, R.id.flagBackground);
        View flagOutline = ViewBindings.findChildViewById(rootView, R.id.flagOutline);
        ImageView flagImage = ViewBindings.findChildViewById(rootView, R.id.flagImage);
        // This single combined check means the message cannot say which of the four ids was
        // absent. The other bindings' bind methods name the failing id.
        if (flagStroke == null || flagBackground == null || flagOutline == null || flagImage == null) {
            throw new NullPointerException("Missing required view in layer_flag_layout");
        }
        return new LayerFlagLayoutBinding(rootView, flagStroke, flagBackground, flagOutline, flagImage);
    }
}
