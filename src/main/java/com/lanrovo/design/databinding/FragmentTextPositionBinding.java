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

    public final LinearLayout centerButton;

    public final LinearLayout container;

    public final LinearLayout leftButton;

    public final LinearLayout rightButton;

    public final View topLeft;

    public final View bottomLeft;

    public final View bottomRight;

    public FragmentTextPositionBinding(LinearLayout centerButton,
            LinearLayout container,
            LinearLayout leftButton,
            LinearLayout rightButton) {
        this.rootView = centerButton;
        this.centerButton = centerButton;
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topLeft = null;
        this.bottomLeft = null;
        this.bottomRight = null;
    }

    public FragmentTextPositionBinding(View rootView,
            LinearLayout centerButton,
            LinearLayout container,
            LinearLayout leftButton,
            LinearLayout rightButton,
            View topLeft,
            View bottomLeft,
            View bottomRight) {
        this.rootView = rootView;
        this.centerButton = centerButton;
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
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
        View root = inflater.inflate(R.layout.fragment_text_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTextPositionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.centerButton;
            LinearLayout centerButton = ViewBindings.findChildViewById(rootView, id);
            if (centerButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.leftButton;
            LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.topLeft;
            View topLeft = ViewBindings.findChildViewById(rootView, id);
            if (topLeft == null) {
                break missingId;
            }

            id = R.id.bottomLeft;
            View bottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeft == null) {
                break missingId;
            }

            id = R.id.bottomRight;
            View bottomRight = ViewBindings.findChildViewById(rootView, id);
            if (bottomRight == null) {
                break missingId;
            }

            return new FragmentTextPositionBinding(rootView, centerButton, container, leftButton, rightButton, topLeft, bottomLeft, bottomRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
