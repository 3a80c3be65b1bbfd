/*
 * Holds the recycler view of an inflated fragment_crop_filters layout. inflate builds the tree and
 * bind finds the recycler view by its id, throwing with that id's name when it is absent. A second
 * constructor takes the recycler view alone and uses it as the root as well.
 */
package com.lanrovo.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_crop_filters.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentCropFiltersBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final RecyclerView cropFilterRecyclerView;

    /**
     * The single view serves as both root and cropFilterRecyclerView, with no lookup or check.
     */
    public FragmentCropFiltersBinding(RecyclerView cropFilterRecyclerView) {
        this.rootView = cropFilterRecyclerView;
        this.cropFilterRecyclerView = cropFilterRecyclerView;
    }

    /**
     * bind calls this only with a recycler view it actually found under rootView.
     */
    public FragmentCropFiltersBinding(View rootView,
            RecyclerView cropFilterRecyclerView) {
        this.rootView = rootView;
        this.cropFilterRecyclerView = cropFilterRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropFiltersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentCropFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup; if it fails, id still holds R.id.cropFilterRecyclerView, and the
            // message names it.
            id = R.id.cropFilterRecyclerView;
            RecyclerView cropFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cropFilterRecyclerView == null) {
                break missingId;
            }

            // The root stays an uncast View, so any root type the layout uses is accepted.
            return new FragmentCropFiltersBinding(rootView, cropFilterRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
