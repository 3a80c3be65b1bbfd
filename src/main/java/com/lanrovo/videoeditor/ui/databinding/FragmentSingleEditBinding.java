/*
 * Gives typed access to the views of the fragment_single_edit layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up eighteen child views by id in a fixed order and passes them all to the
 * nineteen-argument constructor; the first view it cannot find stops it with a
 * NullPointerException naming that id. getRoot returns the ConstraintLayout root. Every field is
 * final and set once in a constructor, so a binding always refers to the tree it was built from.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.UndoRedoView;

/**
 * Binds res/layout/fragment_single_edit.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentSingleEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. bind casts the view it is given to
     * this type, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FragmentContainerView childContainer;

    public final TextView close;

    public final View divider1;

    public final LinearLayout editDuration;

    /**
     * Declared as FrameLayout. The fifteen-argument constructor takes it as a plain View and casts
     * it, while the nineteen-argument one takes a FrameLayout directly.
     */
    public final FrameLayout fullScreenCover;

    public final ViewPager2 pager;

    public final TextView sceneDuration;

    public final FrameLayout screenAreaView;

    public final FragmentContainerView screenEditFullScreenContainer;

    public final LinearLayout singleDurationLayout;

    public final LinearProgressIndicator snapshotIndicator;

    public final TabLayout tabs;

    public final FrameLayout topBar;

    /**
     * A custom view type from this app's ui package. bind requires it just as it requires the
     * platform views.
     */
    public final UndoRedoView undoRedoView;

    /**
     * backButton, progressIndicator, headerView and footerView are set only by the
     * nineteen-argument constructor. The fifteen-argument constructor sets them to null.
     */
    public final ImageView backButton;

    public final LinearProgressIndicator progressIndicator;

    public final View headerView;

    public final View footerView;

    /**
     * Fills the fifteen fields shared by both constructors. Code that reads backButton,
     * progressIndicator, headerView or footerView from a binding built here gets null.
     */
    public FragmentSingleEditBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            TextView close,
            View divider1,
            LinearLayout editDuration,
            View fullScreenCover,
            ViewPager2 pager,
            TextView sceneDuration,
            FrameLayout screenAreaView,
            FragmentContainerView screenEditFullScreenContainer,
            LinearLayout singleDurationLayout,
            LinearProgressIndicator snapshotIndicator,
            TabLayout tabs,
            FrameLayout topBar,
            UndoRedoView undoRedoView) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.close = close;
        this.divider1 = divider1;
        this.editDuration = editDuration;
        // Throws ClassCastException when the view passed is not a FrameLayout.
        this.fullScreenCover = (FrameLayout) fullScreenCover;
        this.pager = pager;
        this.sceneDuration = sceneDuration;
        this.screenAreaView = screenAreaView;
        this.screenEditFullScreenContainer = screenEditFullScreenContainer;
        this.singleDurationLayout = singleDurationLayout;
        this.snapshotIndicator = snapshotIndicator;
        this.tabs = tabs;
        this.topBar = topBar;
        this.undoRedoView = undoRedoView;
        // These null assignments are required because Java makes every constructor assign each
        // final field exactly once.
        this.backButton = null;
        this.progressIndicator = null;
        this.headerView = null;
        this.footerView = null;
    }

    /**
     * Stores each argument unchanged, with no checks. bind is the caller shown, and it passes only
     * views it has already found to be non-null.
     */
    public FragmentSingleEditBinding(ConstraintLayout rootView,
            FragmentContainerView childContainer,
            TextView close,
            View divider1,
            LinearLayout editDuration,
            FrameLayout fullScreenCover,
            ViewPager2 pager,
            TextView sceneDuration,
            FrameLayout screenAreaView,
            FragmentContainerView screenEditFullScreenContainer,
            LinearLayout singleDurationLayout,
            LinearProgressIndicator snapshotIndicator,
            TabLayout tabs,
            FrameLayout topBar,
            UndoRedoView undoRedoView,
            ImageView backButton,
            LinearProgressIndicator progressIndicator,
            View headerView,
            View footerView) {
        this.rootView = rootView;
        this.childContainer = childContainer;
        this.close = close;
        this.divider1 = divider1;
        this.editDuration = editDuration;
        this.fullScreenCover = fullScreenCover;
        this.pager = pager;
        this.sceneDuration = sceneDuration;
        this.screenAreaView = screenAreaView;
        this.screenEditFullScreenContainer = screenEditFullScreenContainer;
        this.singleDurationLayout = singleDurationLayout;
        this.snapshotIndicator = snapshotIndicator;
        this.tabs = tabs;
        this.topBar = topBar;
        this.undoRedoView = undoRedoView;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * Implements ViewBinding, so code that holds only the interface still gets this same root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout parameters are therefore not resolved against any
     * container, and the root stays detached.
     */
    @NonNull
    public static FragmentSingleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that container.
        // attach is always false here; attaching is left to addView when the caller asks for it,
        // so bind works on the same root in both cases.
        View root = inflater.inflate(R.layout.fragment_single_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSingleEditBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When a lookup misses, the code breaks out of the
        // labeled block and id still holds the failed id, which the code after the block can name.
        // A run where every view is found returns from inside the block and never reaches the
        // throw.
        int id;
        missingId: {
            id = R.id.childContainer;
            // Lookups run in this order and stop at the first null, so only the earliest missing
            // view is reported. For example, a layout that lacks both close and tabs is reported
            // as missing close.
            FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.editDuration;
            LinearLayout editDuration = ViewBindings.findChildViewById(rootView, id);
            if (editDuration == null) {
                break missingId;
            }

            id = R.id.fullScreenCover;
            FrameLayout fullScreenCover = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenCover == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.sceneDuration;
            TextView sceneDuration = ViewBindings.findChildViewById(rootView, id);
            if (sceneDuration == null) {
                break missingId;
            }

            id = R.id.screenAreaView;
            FrameLayout screenAreaView = ViewBindings.findChildViewById(rootView, id);
            if (screenAreaView == null) {
                break missingId;
            }

            id = R.id.screenEditFullScreenContainer;
            FragmentContainerView screenEditFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
            if (screenEditFullScreenContainer == null) {
                break missingId;
            }

            id = R.id.singleDurationLayout;
            LinearLayout singleDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (singleDurationLayout == null) {
                break missingId;
            }

            id = R.id.snapshotIndicator;
            LinearProgressIndicator snapshotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (snapshotIndicator == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.topBar;
            FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.undoRedoView;
            UndoRedoView undoRedoView = ViewBindings.findChildViewById(rootView, id);
            if (undoRedoView == null) {
                break missingId;
            }

            // These last four views are required here as well, so a binding built by bind never
            // has those fields null.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.progressIndicator;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast only after all eighteen lookups succeed. A root that is not a
            // ConstraintLayout then fails with ClassCastException, not with the missing-view
            // NullPointerException.
            return new FragmentSingleEditBinding((ConstraintLayout) rootView, childContainer, close, divider1, editDuration, fullScreenCover, pager, sceneDuration, screenAreaView, screenEditFullScreenContainer, singleDurationLayout, snapshotIndicator, tabs, topBar, undoRedoView, backButton, progressIndicator, headerView, footerView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
