/*
 * Wraps an inflated list_row_filter_category_scene layout whose root is a ConstraintLayout with
 * four children: an arrow ImageView, a RelativeLayout, and two TextViews. inflate creates the tree
 * and passes its root to bind. bind finds each child by id in field order and throws on the first
 * absent one. The constructor then keeps the root and the children in final fields.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/list_row_filter_category_scene.xml: one field a view of it, looked up by the view's id.
 */
public final class ListRowFilterCategorySceneBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout with a different root type fails with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView arrowCategoryScene;

    /**
     * Held as a RelativeLayout; bind assigns the lookup result to this type, so the view with this
     * id must be one.
     */
    public final RelativeLayout bedgeCategoryIndicator;

    public final TextView bedgeCategoryNumber;

    public final TextView filterCategorySceneText;

    /**
     * Stores the views unchecked; bind guarantees they are non-null when it is the caller.
     */
    public ListRowFilterCategorySceneBinding(ConstraintLayout rootView,
            ImageView arrowCategoryScene,
            RelativeLayout bedgeCategoryIndicator,
            TextView bedgeCategoryNumber,
            TextView filterCategorySceneText) {
        this.rootView = rootView;
        this.arrowCategoryScene = arrowCategoryScene;
        this.bedgeCategoryIndicator = bedgeCategoryIndicator;
        this.bedgeCategoryNumber = bedgeCategoryNumber;
        this.filterCategorySceneText = filterCategorySceneText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout instead of View.
        return rootView;
    }

    @NonNull
    public static ListRowFilterCategorySceneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_* attributes are not turned into LayoutParams until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowFilterCategorySceneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in the inflater call, so the returned view is the row itself;
        // addView below attaches it afterwards, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.list_row_filter_category_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ListRowFilterCategorySceneBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it names the failing view once control breaks out.
        int id;
        // Lookups run arrowCategoryScene, bedgeCategoryIndicator, bedgeCategoryNumber,
        // filterCategorySceneText; if only the third is absent, the block exits with id equal to
        // R.id.bedgeCategoryNumber and the message ends in id/bedgeCategoryNumber.
        missingId: {
            id = R.id.arrowCategoryScene;
            ImageView arrowCategoryScene = ViewBindings.findChildViewById(rootView, id);
            if (arrowCategoryScene == null) {
                break missingId;
            }

            id = R.id.bedgeCategoryIndicator;
            RelativeLayout bedgeCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bedgeCategoryIndicator == null) {
                break missingId;
            }

            id = R.id.bedgeCategoryNumber;
            TextView bedgeCategoryNumber = ViewBindings.findChildViewById(rootView, id);
            if (bedgeCategoryNumber == null) {
                break missingId;
            }

            id = R.id.filterCategorySceneText;
            TextView filterCategorySceneText = ViewBindings.findChildViewById(rootView, id);
            if (filterCategorySceneText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ListRowFilterCategorySceneBinding((ConstraintLayout) rootView, arrowCategoryScene, bedgeCategoryIndicator, bedgeCategoryNumber, filterCategorySceneText);
        }
        // getResourceName gives the package:type/entry form of the id for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
