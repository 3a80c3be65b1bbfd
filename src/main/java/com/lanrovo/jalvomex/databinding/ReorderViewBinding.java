/*
 * Gives typed access to the eight child views of the reorder_view layout and to its root
 * LinearLayout. inflate creates the view tree and delegates to bind. bind finds each child by id
 * in field order and returns a filled binding only when all eight are present. Its fields include
 * a ReorderItemView and a MaterialCardView, so finding those ids on views of other classes fails
 * with a cast error instead of the missing-view message.
 */
package com.lanrovo.jalvomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.toolbox.reorder.ReorderItemView;

/**
 * Binds res/layout/reorder_view.xml: one field a view of it, looked up by the view's id.
 */
public final class ReorderViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout itemContainer;

    public final HorizontalScrollView scrollView;

    /**
     * This field is typed as ReorderItemView, so the view with id selectedItem must be that class
     * or a subclass, or bind fails at this lookup's assignment.
     */
    public final ReorderItemView selectedItem;

    public final ImageView adIcon;

    public final TextView withWatermark;

    /**
     * This field is a MaterialCardView, so the Material card API is available directly on it
     * without a cast.
     */
    public final MaterialCardView cardBorder;

    /**
     * This field is typed as plain View, so the layout may use any view class for overlayArea.
     */
    public final View overlayArea;

    public final TextView overlayText;

    /**
     * The constructor stores whatever it is handed and checks nothing; only bind guarantees that
     * the child fields are non-null.
     */
    public ReorderViewBinding(LinearLayout rootView,
            FrameLayout itemContainer,
            HorizontalScrollView scrollView,
            ReorderItemView selectedItem,
            ImageView adIcon,
            TextView withWatermark,
            MaterialCardView cardBorder,
            View overlayArea,
            TextView overlayText) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.scrollView = scrollView;
        this.selectedItem = selectedItem;
        this.adIcon = adIcon;
        this.withWatermark = withWatermark;
        this.cardBorder = cardBorder;
        this.overlayArea = overlayArea;
        this.overlayText = overlayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReorderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReorderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation; adding to it happens
        // below, only when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.reorder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ReorderViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break carries the first missing view's id out of the
        // block; for example, with itemContainer and scrollView found but selectedItem absent, the
        // message names selectedItem, and views later in the order are never checked.
        missingId: {
            id = R.id.itemContainer;
            FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selectedItem;
            ReorderItemView selectedItem = ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) {
                break missingId;
            }

            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.withWatermark;
            TextView withWatermark = ViewBindings.findChildViewById(rootView, id);
            if (withWatermark == null) {
                break missingId;
            }

            id = R.id.cardBorder;
            MaterialCardView cardBorder = ViewBindings.findChildViewById(rootView, id);
            if (cardBorder == null) {
                break missingId;
            }

            id = R.id.overlayArea;
            View overlayArea = ViewBindings.findChildViewById(rootView, id);
            if (overlayArea == null) {
                break missingId;
            }

            id = R.id.overlayText;
            TextView overlayText = ViewBindings.findChildViewById(rootView, id);
            if (overlayText == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeed; the root is then cast to
            // LinearLayout.
            return new ReorderViewBinding((LinearLayout) rootView, itemContainer, scrollView, selectedItem, adIcon, withWatermark, cardBorder, overlayArea, overlayText);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
