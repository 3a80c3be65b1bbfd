/*
 * Holds the four corner buttons of the text-position picker: topRight, topLeft, bottomLeft and
 * bottomRight. The class carries two disjoint field sets, and each constructor fills one set while
 * the other stays null. bind, fed by inflate, finds the four corners in that order and uses the
 * five-argument constructor. Bindings from bind or inflate therefore have centerButton, container,
 * leftButton and rightButton null.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_text_position.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTextPositionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final LinearLayout topRight;

    public final LinearLayout topLeft;

    public final LinearLayout bottomLeft;

    public final LinearLayout bottomRight;

    /** Another version's buttons (app.binding2.TextPositionBinder, which nothing calls): no view of this layout. */
    public final LinearLayout centerButton;

    public final LinearLayout container;

    public final LinearLayout leftButton;

    public final LinearLayout rightButton;

    /**
     * Fills only the second set and makes centerButton the root, so getRoot returns that button
     * and the four corner fields stay null.
     */
    public FragmentTextPositionBinding(LinearLayout centerButton,
            LinearLayout container,
            LinearLayout leftButton,
            LinearLayout rightButton) {
        this.rootView = centerButton;
        this.centerButton = centerButton;
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topRight = null;
        this.topLeft = null;
        this.bottomLeft = null;
        this.bottomRight = null;
    }

    /**
     * Fills only the corners, leaving the second set null: reading centerButton, container,
     * leftButton or rightButton from such a binding gives null.
     */
    public FragmentTextPositionBinding(View rootView,
            LinearLayout topRight,
            LinearLayout topLeft,
            LinearLayout bottomLeft,
            LinearLayout bottomRight) {
        this.rootView = rootView;
        this.topRight = topRight;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.centerButton = null;
        this.container = null;
        this.leftButton = null;
        this.rightButton = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextPositionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToParent true adds the root below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_text_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTextPositionBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so a break leaves it naming the corner that was not
        // found.
        int id;
        missingId: {
            id = R.id.topRight;
            // The generic lookup is cast to LinearLayout on assignment, so a view with this id but
            // another class throws ClassCastException instead of reaching the null check.
            LinearLayout topRight = ViewBindings.findChildViewById(rootView, id);
            if (topRight == null) {
                break missingId;
            }

            id = R.id.topLeft;
            LinearLayout topLeft = ViewBindings.findChildViewById(rootView, id);
            if (topLeft == null) {
                break missingId;
            }

            id = R.id.bottomLeft;
            LinearLayout bottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeft == null) {
                break missingId;
            }

            id = R.id.bottomRight;
            LinearLayout bottomRight = ViewBindings.findChildViewById(rootView, id);
            if (bottomRight == null) {
                break missingId;
            }

            return new FragmentTextPositionBinding(rootView, topRight, topLeft, bottomLeft, bottomRight);
        }
        // Example: if topRight and topLeft exist but bottomLeft does not, the third step breaks
        // and bottomLeft's resource name is reported; bottomRight is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
