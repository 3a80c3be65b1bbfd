/*
 * Holds typed references to the views of the activity_main layout, built in one of two ways:
 * inflate inflates the layout and passes its root on, or bind takes a root that is already
 * inflated. bind looks up each required child by id, in a fixed order, and stops at the first one
 * that is missing, throwing NullPointerException with that id's resource name. When all are found,
 * it casts the root to CoordinatorLayout and calls the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/activity_main.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    public final ConstraintLayout brandingLayout;

    public final PlayerView brandingVideoPlayer;

    public final LinearLayout forceUpdate;

    /**
     * bind never looks this up and passes null for it, so any binding made by bind or inflate has
     * mainContainer null.
     */
    public final NavHostFragment mainContainer;

    public final CardView paymentFailedLayout;

    public ActivityMainBinding(CoordinatorLayout rootView,
            ConstraintLayout brandingLayout,
            PlayerView brandingVideoPlayer,
            LinearLayout forceUpdate,
            NavHostFragment mainContainer,
            CardView paymentFailedLayout) {
        this.rootView = rootView;
        this.brandingLayout = brandingLayout;
        this.brandingVideoPlayer = brandingVideoPlayer;
        this.forceUpdate = forceUpdate;
        this.mainContainer = mainContainer;
        this.paymentFailedLayout = paymentFailedLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater so the root gets layout params suited to it, but
        // attachToRoot stays false and the root is added by hand below; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break id still names the absent
        // view; a layout lacking forceUpdate breaks at that step with id equal to
        // R.id.forceUpdate, once brandingLayout and brandingVideoPlayer were found.
        missingId: {
            id = R.id.brandingLayout;
            ConstraintLayout brandingLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandingLayout == null) {
                break missingId;
            }

            id = R.id.brandingVideoPlayer;
            PlayerView brandingVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (brandingVideoPlayer == null) {
                break missingId;
            }

            id = R.id.forceUpdate;
            LinearLayout forceUpdate = ViewBindings.findChildViewById(rootView, id);
            if (forceUpdate == null) {
                break missingId;
            }

            id = R.id.paymentFailedLayout;
            CardView paymentFailedLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentFailedLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CoordinatorLayout.
            return new ActivityMainBinding((CoordinatorLayout) rootView, brandingLayout, brandingVideoPlayer, forceUpdate, null, paymentFailedLayout);
        }
        // getResourceName gives the package:type/name form, so the message ends in id/forceUpdate
        // for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
