/*
 * Gives typed access to the views of the fragment_slides layout. inflate builds the tree and
 * delegates to bind. bind finds ten child views by id in a fixed order, throws a
 * NullPointerException naming the first one it cannot find, and otherwise passes all ten to the
 * eleven-argument constructor. getRoot exposes the ConstraintLayout root. Every field is final and
 * fixed when the binding is constructed.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_slides.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentSlidesBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to this type, so the layout's top
     * element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FragmentContainerView childContainer;

    public final LinearLayout deleteBtn;

    public final ProgressBar progressBar;

    public final RecyclerView slidesListRecyclerView;

    public final LinearLayout uploadMedia;

    public final LinearLayout uploadMediaBottomBtn;

    public final FrameLayout uploadMediaLayout;

    /**
     * gallery and doneBtn are typed as plain View, so any widget carrying these ids is accepted.
     * Along with recyclerview, they are filled only by the eleven-argument constructor.
     */
    public final View gallery;

    public final View doneBtn;

    /**
     * A separate RecyclerView from slidesListRecyclerView; bind looks the two up under different
     * ids.
     */
    public final RecyclerView recyclerview;

    /**
     * Fills the eight shared fields and sets gallery, doneBtn and recyclerview to null. Callers
     * holding a binding built here must check those three for null.
     */
    public FragmentSlidesBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            LinearLayout deleteBtn,
            ProgressBar progressBar,
            RecyclerView slidesListRecyclerView,
            LinearLayout uploadMedia,
            LinearLayout uploadMediaBottomBtn,
            FrameLayout uploadMediaLayout) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.deleteBtn = deleteBtn;
        this.progressBar = progressBar;
        this.slidesListRecyclerView = slidesListRecyclerView;
        this.uploadMedia = uploadMedia;
        this.uploadMediaBottomBtn = uploadMediaBottomBtn;
        this.uploadMediaLayout = uploadMediaLayout;
        // Java requires every final field to be assigned once in each constructor, which is why
        // these are assigned null explicitly.
        this.gallery = null;
        this.doneBtn = null;
        this.recyclerview = null;
    }

    /**
     * Stores each argument unchanged. bind passes only views whose lookup returned non-null.
     */
    public FragmentSlidesBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            LinearLayout deleteBtn,
            ProgressBar progressBar,
            RecyclerView slidesListRecyclerView,
            LinearLayout uploadMedia,
            LinearLayout uploadMediaBottomBtn,
            FrameLayout uploadMediaLayout,
            View gallery,
            View doneBtn,
            RecyclerView recyclerview) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.deleteBtn = deleteBtn;
        this.progressBar = progressBar;
        this.slidesListRecyclerView = slidesListRecyclerView;
        this.uploadMedia = uploadMedia;
        this.uploadMediaBottomBtn = uploadMediaBottomBtn;
        this.uploadMediaLayout = uploadMediaLayout;
        this.gallery = gallery;
        this.doneBtn = doneBtn;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSlidesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent, so the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSlidesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false; attaching happens below only when requested, so bind
        // receives the root in both cases.
        View root = inflater.inflate(R.layout.fragment_slides, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSlidesBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id. A break then leaves the id of the missing view for the
        // code after the block, while success returns from inside the block.
        int id;
        missingId: {
            id = R.id.childContainer;
            FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.slidesListRecyclerView;
            RecyclerView slidesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (slidesListRecyclerView == null) {
                break missingId;
            }

            id = R.id.uploadMedia;
            LinearLayout uploadMedia = ViewBindings.findChildViewById(rootView, id);
            if (uploadMedia == null) {
                break missingId;
            }

            id = R.id.uploadMediaBottomBtn;
            LinearLayout uploadMediaBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadMediaBottomBtn == null) {
                break missingId;
            }

            id = R.id.uploadMediaLayout;
            FrameLayout uploadMediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadMediaLayout == null) {
                break missingId;
            }

            // gallery, doneBtn and recyclerview are required here too, so bind always fills all
            // three.
            id = R.id.gallery;
            View gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            View doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // This cast runs only after all ten lookups succeed. A root of any other type fails
            // here with ClassCastException.
            return new FragmentSlidesBinding((ConstraintLayout) rootView, childContainer, deleteBtn, progressBar, slidesListRecyclerView, uploadMedia, uploadMediaBottomBtn, uploadMediaLayout, gallery, doneBtn, recyclerview);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
