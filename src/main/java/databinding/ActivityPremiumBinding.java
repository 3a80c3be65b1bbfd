/*
 * Wraps the activity_premium layout: inflate creates the view tree and bind looks up container and
 * then fragmentContainer below the root. bind then builds the three-argument instance. A missing
 * id stops bind before construction, and a root that is not a FrameLayout fails the cast with
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_premium.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final FragmentContainerView container;

    /**
     * Typed as plain View, so bind accepts any view class under this id. Callers needing a
     * specific type must cast it themselves.
     */
    public final View fragmentContainer;

    /**
     * Leaves fragmentContainer null. bind always uses the three-argument form, so only code
     * calling this constructor directly sees that null.
     */
    public ActivityPremiumBinding(FrameLayout rootView,
            FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainer = null;
    }

    public ActivityPremiumBinding(FrameLayout rootView,
            FragmentContainerView container,
            View fragmentContainer) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds to parent separately, so the view is added once. A null
        // parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only after container was found, so a layout missing both views reports
            // container.
            id = R.id.fragmentContainer;
            View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityPremiumBinding((FrameLayout) rootView, container, fragmentContainer);
        }
        // The failed id becomes its package:type/name form, e.g. "Missing required view with ID:
        // <package>:id/container" when container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
