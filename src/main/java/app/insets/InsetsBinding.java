/*
 * View binding for the insets layout. inflate builds the view tree, and bind looks up the
 * controller and enabled children by id, throwing if either is absent. The instance then hands out
 * the root and both views.
 */
package app.insets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/insets.xml: one field a view of it, looked up by the view's id.
 */
public final class InsetsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final ImageView controller;

    public final View enabled;

    public InsetsBinding(ImageView controller,
            View enabled) {
        // With no separate root given, getRoot returns the controller view itself.
        this.rootView = controller;
        this.controller = controller;
        this.enabled = enabled;
    }

    public InsetsBinding(View rootView,
            ImageView controller,
            View enabled) {
        this.rootView = rootView;
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InsetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsetsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout's own root comes back; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.insets, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static InsetsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first lookup that fails, leaving id set to that view's id
        // for the error message.
        missingId: {
            id = R.id.controller;
            ImageView controller = ViewBindings.findChildViewById(rootView, id);
            if (controller == null) {
                break missingId;
            }

            id = R.id.enabled;
            View enabled = ViewBindings.findChildViewById(rootView, id);
            if (enabled == null) {
                break missingId;
            }

            return new InsetsBinding(rootView, controller, enabled);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
