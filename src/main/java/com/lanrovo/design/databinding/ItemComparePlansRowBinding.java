/*
 * Wraps one inflated item_compare_plans_row layout: a LinearLayout root plus sixteen child views,
 * kept in public final fields so callers skip findViewById. Both inflate overloads build the
 * views, optionally add the root to a parent, and then pass it to bind. bind looks up each child
 * id in field order and builds the instance only when every lookup succeeds. It throws at the
 * first missing id, so an instance built through it never holds a null child, and no field changes
 * after the constructor runs.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/item_compare_plans_row.xml: one field a view of it, looked up by the view's id.
 */
public final class ItemComparePlansRowBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the given view to LinearLayout, so a layout whose root has
     * another type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    public final ImageView iconImage;

    public final ImageView fontThumbnail;

    public final View divider;

    public final TextView fontTextView;

    public final TextView featureName;

    /**
     * A ComposeView lets Compose content be placed inside this XML row through its setContent.
     */
    public final ComposeView rowInfoComposeView;

    public final ImageView liteIcon;

    public final TextView liteValue;

    public final ComposeView liteInfoComposeView;

    public final ImageView proIcon;

    public final TextView proValue;

    public final ComposeView proInfoComposeView;

    public final ImageView businessIcon;

    public final TextView businessValue;

    public final ComposeView businessInfoComposeView;

    public final Button manageSettingsButton;

    /**
     * Stores every view exactly as given, with no checks, so a direct call can leave fields null;
     * only bind guarantees them.
     */
    public ItemComparePlansRowBinding(LinearLayout rootView,
            ImageView iconImage,
            ImageView fontThumbnail,
            View divider,
            TextView fontTextView,
            TextView featureName,
            ComposeView rowInfoComposeView,
            ImageView liteIcon,
            TextView liteValue,
            ComposeView liteInfoComposeView,
            ImageView proIcon,
            TextView proValue,
            ComposeView proInfoComposeView,
            ImageView businessIcon,
            TextView businessValue,
            ComposeView businessInfoComposeView,
            Button manageSettingsButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.fontThumbnail = fontThumbnail;
        this.divider = divider;
        this.fontTextView = fontTextView;
        this.featureName = featureName;
        this.rowInfoComposeView = rowInfoComposeView;
        this.liteIcon = liteIcon;
        this.liteValue = liteValue;
        this.liteInfoComposeView = liteInfoComposeView;
        this.proIcon = proIcon;
        this.proValue = proValue;
        this.proInfoComposeView = proInfoComposeView;
        this.businessIcon = businessIcon;
        this.businessValue = businessValue;
        this.businessInfoComposeView = businessInfoComposeView;
        this.manageSettingsButton = manageSettingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static ItemComparePlansRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to build LayoutParams from;
        // the container that later adds the view supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComparePlansRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutParams match it, and attaching is always false here.
        // Attaching inside inflate would return the parent instead of the row, so bind would
        // search the wrong root; addView below attaches the row afterwards.
        View root = inflater.inflate(R.layout.item_compare_plans_row, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ItemComparePlansRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; only a full
        // pass reaches the return. For example, if iconImage and fontThumbnail are found but
        // divider is not, the block exits with id equal to R.id.divider.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.fontThumbnail;
            ImageView fontThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (fontThumbnail == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fontTextView;
            TextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            id = R.id.featureName;
            TextView featureName = ViewBindings.findChildViewById(rootView, id);
            if (featureName == null) {
                break missingId;
            }

            id = R.id.rowInfoComposeView;
            ComposeView rowInfoComposeView = ViewBindings.findChildViewById(rootView, id);
            if (rowInfoComposeView == null) {
                break missingId;
            }

            id = R.id.liteIcon;
            ImageView liteIcon = ViewBindings.findChildViewById(rootView, id);
            if (liteIcon == null) {
                break missingId;
            }

            id = R.id.liteValue;
            TextView liteValue = ViewBindings.findChildViewById(rootView, id);
            if (liteValue == null) {
                break missingId;
            }

            id = R.id.liteInfoComposeView;
            ComposeView liteInfoComposeView = ViewBindings.findChildViewById(rootView, id);
            if (liteInfoComposeView == null) {
                break missingId;
            }

            id = R.id.proIcon;
            ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
            if (proIcon == null) {
                break missingId;
            }

            id = R.id.proValue;
            TextView proValue = ViewBindings.findChildViewById(rootView, id);
            if (proValue == null) {
                break missingId;
            }

            id = R.id.proInfoComposeView;
            ComposeView proInfoComposeView = ViewBindings.findChildViewById(rootView, id);
            if (proInfoComposeView == null) {
                break missingId;
            }

            id = R.id.businessIcon;
            ImageView businessIcon = ViewBindings.findChildViewById(rootView, id);
            if (businessIcon == null) {
                break missingId;
            }

            id = R.id.businessValue;
            TextView businessValue = ViewBindings.findChildViewById(rootView, id);
            if (businessValue == null) {
                break missingId;
            }

            id = R.id.businessInfoComposeView;
            ComposeView businessInfoComposeView = ViewBindings.findChildViewById(rootView, id);
            if (businessInfoComposeView == null) {
                break missingId;
            }

            id = R.id.manageSettingsButton;
            Button manageSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (manageSettingsButton == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast of the root is the last
            // check made.
            return new ItemComparePlansRowBinding((LinearLayout) rootView, iconImage, fontThumbnail, divider, fontTextView, featureName, rowInfoComposeView, liteIcon, liteValue, liteInfoComposeView, proIcon, proValue, proInfoComposeView, businessIcon, businessValue, businessInfoComposeView, manageSettingsButton);
        }
        // getResourceName turns the int id into its full package:type/entry name, which ends in
        // id/divider in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, so the first absent view is named
        // even though the others may also be absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
