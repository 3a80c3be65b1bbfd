/*
 * Gives typed access to the icon-row layout. inflate inflates the layout and passes its root to
 * bind, which must find both a ConstraintLayout and an ImageView below that root, or throws. bind
 * uses the constructor that takes the root separately. The two-argument constructor instead treats
 * the ConstraintLayout itself as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/icon_row.xml: one field a view of it, looked up by the view's id.
 */
public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ConstraintLayout constraintLayout;

    public final ImageView iconImage;

    /**
     * Makes rootView and constraintLayout the same view. bind never calls this constructor.
     */
    public IconRowBinding(ConstraintLayout constraintLayout,
            ImageView iconImage) {
        this.rootView = constraintLayout;
        this.constraintLayout = constraintLayout;
        this.iconImage = iconImage;
    }

    /**
     * Used by bind. Here the root and constraintLayout come from different arguments and can be
     * different views.
     */
    public IconRowBinding(View rootView,
            ConstraintLayout constraintLayout,
            ImageView iconImage) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only guides the layout params; the view is attached, if at all, by the next step.
        View root = inflater.inflate(R.layout.icon_row, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the missing view.
        int id;
        missingId: {
            // findChildViewById searches below the root only, so the view found here is a
            // descendant and not rootView itself.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Both views were found. The root passed to bind becomes rootView, so getRoot returns
            // exactly that view.
            return new IconRowBinding(rootView, constraintLayout, iconImage);
        }
        // getResourceName gives the id's package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
