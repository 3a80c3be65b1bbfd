/*
 * Holds the title, card, border, info, extra and badge views of an inflated option_card layout
 * with a LinearLayout root. inflate creates the tree and passes it to bind, which checks seven
 * views in field order. If any is absent, bind throws naming it; otherwise it builds the binding
 * through the one constructor, so no field of the result is null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/option_card.xml: one field a view of it, looked up by the view's id.
 */
public final class OptionCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Despite its name this holds a TextView from the layout; it has nothing to do with
     * rootView.getResources(), which the error path uses.
     */
    public final TextView resources;

    public final View borderView;

    public final View infoView;

    public final CardView cardView;

    public final TextView titleView;

    public final View extraView;

    public final View badgeView;

    /**
     * Arguments are matched by position, and five of them are plain View, so reordering
     * borderView, infoView, extraView or badgeView still compiles but binds the wrong views.
     */
    public OptionCardBinding(LinearLayout rootView,
            TextView resources,
            View borderView,
            View infoView,
            CardView cardView,
            TextView titleView,
            View extraView,
            View badgeView) {
        this.rootView = rootView;
        this.resources = resources;
        this.borderView = borderView;
        this.infoView = infoView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.extraView = extraView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; attaching afterwards with
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.option_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static OptionCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups only search below rootView; if rootView is not a ViewGroup, this first one
            // fails and the message names resources.
            id = R.id.resources;
            TextView resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            id = R.id.borderView;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.infoView;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.cardView;
            // The generic result is cast to CardView on assignment, so a view with this id of
            // another class throws ClassCastException.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.extraView;
            View extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // Only reached when all seven were found; the root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new OptionCardBinding((LinearLayout) rootView, resources, borderView, infoView, cardView, titleView, extraView, badgeView);
        }
        // getResourceName gives the readable name of the id held at the break, e.g. badgeView if
        // it alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
