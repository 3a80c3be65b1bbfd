/*
 * Wraps the activity_redwood layout: bind searches below the root for layout and then databinding,
 * stopping at the first id it cannot find. It passes both, with the root cast to FrameLayout, to
 * the three-argument constructor. inflate without a parent passes null and false, so that result
 * is detached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_redwood.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityRedwoodBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final FrameLayout layout;

    /**
     * A plain View field. The lookup in bind applies no class check to it, so any view under this
     * id is accepted.
     */
    public final View databinding;

    /**
     * Leaves databinding null. Instances returned by bind always have it set.
     */
    public ActivityRedwoodBinding(FrameLayout rootView,
            FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
        this.databinding = null;
    }

    public ActivityRedwoodBinding(FrameLayout rootView,
            FrameLayout layout,
            View databinding) {
        this.rootView = rootView;
        this.layout = layout;
        this.databinding = databinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedwoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedwoodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows parent for layout params and the
        // view is added once, by the line below.
        View root = inflater.inflate(R.layout.activity_redwood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityRedwoodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.databinding;
            View databinding = ViewBindings.findChildViewById(rootView, id);
            if (databinding == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a FrameLayout. The missing-view
            // path is never reached in that case.
            return new ActivityRedwoodBinding((FrameLayout) rootView, layout, databinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
