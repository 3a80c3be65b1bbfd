/*
 * Gives typed access to the media-selection layout, whose root must be a LinearLayout with a
 * descendant view whose id is backButton. inflate inflates the layout and hands the root to bind,
 * which finds the button and builds the binding, or throws if the button is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_media_selection.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityMediaSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    public ActivityMediaSelectionBinding(LinearLayout rootView, ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's XML layout params are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_media_selection, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityMediaSelectionBinding bind(@NonNull View rootView) {
        // The search covers only the views below rootView, so a root that itself carries this id
        // does not count as a match.
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backButton));
        }
        // The cast throws a ClassCastException if the root is not a LinearLayout, for example when
        // bind is called on another layout's root.
        return new ActivityMediaSelectionBinding((LinearLayout) rootView, backButton);
    }
}
