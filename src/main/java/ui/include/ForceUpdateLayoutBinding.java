/*
 * Binds the force-update layout, which has a LinearLayout container and a Button. bind looks up
 * both by id under the given root and builds the binding through the three-argument constructor.
 * inflate first creates the layout and may attach it to a parent before calling bind.
 */
package ui.include;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/force_update_layout.xml: one field a view of it, looked up by the view's id.
 */
public final class ForceUpdateLayoutBinding implements ViewBinding {
    /**
     * Typed as View rather than a specific layout class because bind stores whatever root it
     * receives. With the two-argument constructor, it is the forceUpdateLayout view itself.
     */
    @NonNull
    public final View rootView;

    public final LinearLayout forceUpdateLayout;

    public final Button update;

    /**
     * Uses the LinearLayout as both the root and the forceUpdateLayout field.
     */
    public ForceUpdateLayoutBinding(LinearLayout forceUpdateLayout,
            Button update) {
        this.rootView = forceUpdateLayout;
        this.forceUpdateLayout = forceUpdateLayout;
        this.update = update;
    }

    public ForceUpdateLayoutBinding(View rootView,
            LinearLayout forceUpdateLayout,
            Button update) {
        this.rootView = rootView;
        this.forceUpdateLayout = forceUpdateLayout;
        this.update = update;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForceUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; attaching happens only through
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.force_update_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ForceUpdateLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.forceUpdateLayout;
            LinearLayout forceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (forceUpdateLayout == null) {
                break missingId;
            }

            id = R.id.update;
            Button update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            // The root is passed through uncast, since rootView is typed View, so any kind of root
            // view is accepted here.
            return new ForceUpdateLayoutBinding(rootView, forceUpdateLayout, update);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
