/*
 * Holds typed references to the views of the fragment_intro_editor layout, so callers need no view
 * lookups of their own. A binding comes from inflate, which creates the layout and passes its root
 * to bind, or from bind applied to a root the caller already has. bind looks up seventeen child
 * views by id in a fixed order. It stops at the first one that is absent and throws an exception
 * naming it. Otherwise it builds the binding with all eighteen fields set, including closeButton
 * and backButton. Every field is final and set once in a constructor, so a binding reflects the
 * view tree as it stood when bound.
 */
package com.lanrovo.redwood.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.lanrovo.jalvomex.R;
import com.lanrovo.redwood.templates.ui.RedwoodScreenAreaView;

/**
 * Binds res/layout/fragment_intro_editor.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentIntroEditorBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. When built by bind it is the same object the
     * caller passed in, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout addProjectLayout;

    public final FragmentContainerView childContainer;

    public final TextView close;

    public final ComposeView composeView;

    public final TextView doneButton;

    public final LinearLayout editDuration;

    public final FrameLayout fullScreenCover;

    public final RedwoodScreenAreaView introScreenAreaView;

    public final LinearProgressIndicator linearProgressBar;

    public final FrameLayout loadingView;

    public final ViewPager2 pager;

    public final TextView sceneDuration;

    public final ImageView sceneDurationEdit;

    public final FrameLayout tabFrameLayout;

    public final TabLayout tabs;

    /**
     * Null only when the sixteen-argument constructor built the binding. bind either finds this
     * view or throws, so a binding returned by bind has it set.
     */
    public final TextView closeButton;

    /**
     * Same rule as closeButton: null only from the sixteen-argument constructor.
     */
    public final ImageView backButton;

    /**
     * Takes the root and fifteen child views and sets closeButton and backButton to null. Code
     * reading those two fields must allow for null when a binding comes from here.
     */
    public FragmentIntroEditorBinding(ConstraintLayout rootView,
            FrameLayout addProjectLayout,
            FragmentContainerView childContainer,
            TextView close,
            ComposeView composeView,
            TextView doneButton,
            LinearLayout editDuration,
            FrameLayout fullScreenCover,
            RedwoodScreenAreaView introScreenAreaView,
            LinearProgressIndicator linearProgressBar,
            FrameLayout loadingView,
            ViewPager2 pager,
            TextView sceneDuration,
            ImageView sceneDurationEdit,
            FrameLayout tabFrameLayout,
            TabLayout tabs) {
        this.rootView = rootView;
        this.addProjectLayout = addProjectLayout;
        this.childContainer = childContainer;
        this.close = close;
        this.composeView = composeView;
        this.doneButton = doneButton;
        this.editDuration = editDuration;
        this.fullScreenCover = fullScreenCover;
        this.introScreenAreaView = introScreenAreaView;
        this.linearProgressBar = linearProgressBar;
        this.loadingView = loadingView;
        this.pager = pager;
        this.sceneDuration = sceneDuration;
        this.sceneDurationEdit = sceneDurationEdit;
        this.tabFrameLayout = tabFrameLayout;
        this.tabs = tabs;
        this.closeButton = null;
        this.backButton = null;
    }

    /**
     * Sets every field from its argument without checking for null. bind is the path that ensures
     * each argument is a real view found in the layout.
     */
    public FragmentIntroEditorBinding(ConstraintLayout rootView,
            FrameLayout addProjectLayout,
            FragmentContainerView childContainer,
            TextView close,
            ComposeView composeView,
            TextView doneButton,
            LinearLayout editDuration,
            FrameLayout fullScreenCover,
            RedwoodScreenAreaView introScreenAreaView,
            LinearProgressIndicator linearProgressBar,
            FrameLayout loadingView,
            ViewPager2 pager,
            TextView sceneDuration,
            ImageView sceneDurationEdit,
            FrameLayout tabFrameLayout,
            TabLayout tabs,
            TextView closeButton,
            ImageView backButton) {
        this.rootView = rootView;
        this.addProjectLayout = addProjectLayout;
        this.childContainer = childContainer;
        this.close = close;
        this.composeView = composeView;
        this.doneButton = doneButton;
        this.editDuration = editDuration;
        this.fullScreenCover = fullScreenCover;
        this.introScreenAreaView = introScreenAreaView;
        this.linearProgressBar = linearProgressBar;
        this.loadingView = loadingView;
        this.pager = pager;
        this.sceneDuration = sceneDuration;
        this.sceneDurationEdit = sceneDurationEdit;
        this.tabFrameLayout = tabFrameLayout;
        this.tabs = tabs;
        this.closeButton = closeButton;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing the exception is thrown while the
        // root already sits in parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentIntroEditorBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up. After a break it still names the view that was
        // not found, and the code after the block turns that id into the message.
        int id;
        // Labeled block: each failed lookup breaks out of it and skips the return. Control reaches
        // the throw below only when some view is absent.
        missingId: {
            id = R.id.add_project_layout;
            // findChildViewById searches the views below the root, not the root itself, and
            // returns null when none has the id. The type comes from the assignment, so a view of
            // another class with this id fails with ClassCastException rather than null.
            FrameLayout addProjectLayout = ViewBindings.findChildViewById(rootView, id);
            if (addProjectLayout == null) {
                break missingId;
            }

            id = R.id.childContainer;
            FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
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

            id = R.id.intro_screen_area_view;
            RedwoodScreenAreaView introScreenAreaView = ViewBindings.findChildViewById(rootView, id);
            if (introScreenAreaView == null) {
                break missingId;
            }

            id = R.id.linearProgressBar;
            LinearProgressIndicator linearProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressBar == null) {
                break missingId;
            }

            id = R.id.loadingView;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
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

            id = R.id.sceneDurationEdit;
            ImageView sceneDurationEdit = ViewBindings.findChildViewById(rootView, id);
            if (sceneDurationEdit == null) {
                break missingId;
            }

            id = R.id.tab_frame_layout;
            FrameLayout tabFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabFrameLayout == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // closeButton and backButton are required here like the others, so bind never uses the
            // constructor that leaves them null.
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. A root of any other type fails here
            // with ClassCastException, after every lookup has already succeeded.
            return new FragmentIntroEditorBinding((ConstraintLayout) rootView, addProjectLayout, childContainer, close, composeView, doneButton, editDuration, fullScreenCover, introScreenAreaView, linearProgressBar, loadingView, pager, sceneDuration, sceneDurationEdit, tabFrameLayout, tabs, closeButton, backButton);
        }
        // Example: if doneButton is absent, id still holds R.id.doneButton here. getResourceName
        // gives its full name in package:id/doneButton form, and the exception reads "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
