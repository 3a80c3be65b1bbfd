/*
 * Gives typed access to the media-item layout, whose root must be a ConstraintLayout holding a
 * TextView with id categoryName and an ImageView with id checkbox. inflate inflates the layout and
 * passes its root to bind. bind finds both views, in that order, then builds the binding, or
 * throws on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/media_item.xml: one field a view of it, looked up by the view's id.
 */
public final class MediaItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An alias of rootView: the only constructor sets it from that field, so both fields always
     * refer to the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    public final TextView categoryName;

    public final ImageView checkbox;

    public MediaItemBinding(ConstraintLayout rootView,
            TextView categoryName,
            ImageView checkbox) {
        this.rootView = rootView;
        // Reads rootView after the line above has set it, so root and rootView hold the same view.
        this.root = this.rootView;
        this.categoryName = categoryName;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only guides the layout params here; attaching, when asked for, happens in the
        // next step.
        View root = inflater.inflate(R.layout.media_item, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both views are missing, only categoryName is reported.
            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout, for
            // example when bind is given another layout's root.
            return new MediaItemBinding((ConstraintLayout) rootView, categoryName, checkbox);
        }
        // getResourceName turns the missing id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
