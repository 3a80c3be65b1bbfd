/*
 * Wraps the views of the edit-holder layout in one object, so callers reach each view through a
 * typed field instead of looking it up. A caller either gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind on a root it already has. bind
 * looks up 18 views under that root in a fixed order and passes them, with the root, to the full
 * constructor. If any one of them is absent, no binding is built and bind throws. An instance only
 * holds view references and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanrovo.design.view.PercentProgressIndicator;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.BlueBottomBar;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/activity_edit_holder.xml: one field a view of it, looked up by the view's id.
 */
public final class ActivityEditHolderBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind sets it to the root it was given, while the shorter
     * constructor sets it to rootView2.
     */
    @NonNull
    public final View rootView;

    /**
     * ViewBindings.findChildViewById searches only below the root, so in an instance made by bind
     * this is a different view from rootView. The shorter constructor makes the two fields the
     * same view.
     */
    public final ConstraintLayout rootView2;

    public final LinearLayout backToEditing;

    public final BlueBottomBar blueBackground;

    public final BlueBottomBar bottomNavigation;

    public final RelativeLayout durationLayout;

    public final LinearLayout durationLinearLayout;

    public final TextView editorActivityBack;

    /**
     * Looked up by its own id, independently of rootView2; nothing in this class ties the two
     * views together.
     */
    public final ConstraintLayout rootView22;

    public final TextView editorTitle;

    public final TextView generalDuration;

    public final Guideline guideline;

    public final AVLoadingIndicatorView mainEditProgressBar;

    public final RelativeLayout mainProgressBarLayout;

    public final FrameLayout navBarCover;

    public final FragmentContainerView navHostContainerScenesList;

    public final PercentProgressIndicator percentProgressIndicator;

    public final AppBarLayout scenesListTopBar;

    public final LinearProgressIndicator snapshotIndicator;

    /**
     * Builds a binding whose root is the given ConstraintLayout. bind never calls this
     * constructor.
     */
    public ActivityEditHolderBinding(ConstraintLayout rootView2,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout rootView22,
            TextView editorTitle,
            TextView generalDuration,
            Guideline guideline,
            AVLoadingIndicatorView mainEditProgressBar,
            RelativeLayout mainProgressBarLayout,
            FrameLayout navBarCover,
            FragmentContainerView navHostContainerScenesList,
            PercentProgressIndicator percentProgressIndicator,
            AppBarLayout scenesListTopBar,
            LinearProgressIndicator snapshotIndicator) {
        // The same view fills both rootView and rootView2, so getRoot returns rootView2.
        this.rootView = rootView2;
        this.rootView2 = rootView2;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.rootView22 = rootView22;
        this.editorTitle = editorTitle;
        this.generalDuration = generalDuration;
        this.guideline = guideline;
        this.mainEditProgressBar = mainEditProgressBar;
        this.mainProgressBarLayout = mainProgressBarLayout;
        this.navBarCover = navBarCover;
        this.navHostContainerScenesList = navHostContainerScenesList;
        this.percentProgressIndicator = percentProgressIndicator;
        this.scenesListTopBar = scenesListTopBar;
        this.snapshotIndicator = snapshotIndicator;
    }

    /**
     * Full constructor, the one bind calls. The root arrives as its own argument, so rootView and
     * rootView2 can be different views. Every argument is stored as given, with no null checks.
     */
    public ActivityEditHolderBinding(View rootView,
            ConstraintLayout rootView2,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout rootView22,
            TextView editorTitle,
            TextView generalDuration,
            Guideline guideline,
            AVLoadingIndicatorView mainEditProgressBar,
            RelativeLayout mainProgressBarLayout,
            FrameLayout navBarCover,
            FragmentContainerView navHostContainerScenesList,
            PercentProgressIndicator percentProgressIndicator,
            AppBarLayout scenesListTopBar,
            LinearProgressIndicator snapshotIndicator) {
        this.rootView = rootView;
        this.rootView2 = rootView2;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.rootView22 = rootView22;
        this.editorTitle = editorTitle;
        this.generalDuration = generalDuration;
        this.guideline = guideline;
        this.mainEditProgressBar = mainEditProgressBar;
        this.mainProgressBarLayout = mainProgressBarLayout;
        this.navBarCover = navBarCover;
        this.navHostContainerScenesList = navHostContainerScenesList;
        this.percentProgressIndicator = percentProgressIndicator;
        this.scenesListTopBar = scenesListTopBar;
        this.snapshotIndicator = snapshotIndicator;
    }

    /**
     * For an instance from inflate, this is the top view just inflated from the layout. For one
     * from bind, it is exactly the view the caller passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params on the XML root are not resolved against
        // any parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets LayoutInflater build layout params that
        // suit the parent's type, while leaving the actual attaching to the next step.
        View root = inflater.inflate(R.layout.activity_edit_holder, parent, false);
        // parent must be non-null whenever attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception comes after root has
        // already been added to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityEditHolderBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. When a lookup fails and breaks out, id still holds
        // the id of the view that was missing.
        int id;
        // Every path through this block either ends in the return or breaks out. Falling out of
        // the block therefore always means a view was missing, and control goes to the throw
        // below.
        missingId: {
            // Lookups run in field order, and the first failure stops the search. For example, if
            // both rootView2 and snapshotIndicator are absent, only rootView2 is reported.
            id = R.id.rootView2;
            // findChildViewById searches the views below rootView. It returns null when no such
            // view has this id, or when rootView is not a ViewGroup.
            ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.backToEditing;
            LinearLayout backToEditing = ViewBindings.findChildViewById(rootView, id);
            if (backToEditing == null) {
                break missingId;
            }

            id = R.id.blueBackground;
            BlueBottomBar blueBackground = ViewBindings.findChildViewById(rootView, id);
            if (blueBackground == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BlueBottomBar bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.durationLayout;
            RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.durationLinearLayout;
            LinearLayout durationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLinearLayout == null) {
                break missingId;
            }

            id = R.id.editorActivityBack;
            TextView editorActivityBack = ViewBindings.findChildViewById(rootView, id);
            if (editorActivityBack == null) {
                break missingId;
            }

            id = R.id.rootView22;
            ConstraintLayout rootView22 = ViewBindings.findChildViewById(rootView, id);
            if (rootView22 == null) {
                break missingId;
            }

            id = R.id.editorTitle;
            TextView editorTitle = ViewBindings.findChildViewById(rootView, id);
            if (editorTitle == null) {
                break missingId;
            }

            id = R.id.generalDuration;
            TextView generalDuration = ViewBindings.findChildViewById(rootView, id);
            if (generalDuration == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The view's type comes from the declared type of this local. If the view with this id
            // has another class, the assignment fails with a ClassCastException rather than a
            // null.
            id = R.id.mainEditProgressBar;
            AVLoadingIndicatorView mainEditProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mainEditProgressBar == null) {
                break missingId;
            }

            id = R.id.mainProgressBarLayout;
            RelativeLayout mainProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressBarLayout == null) {
                break missingId;
            }

            id = R.id.navBarCover;
            FrameLayout navBarCover = ViewBindings.findChildViewById(rootView, id);
            if (navBarCover == null) {
                break missingId;
            }

            id = R.id.navHostContainerScenesList;
            FragmentContainerView navHostContainerScenesList = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainerScenesList == null) {
                break missingId;
            }

            id = R.id.percentProgressIndicator;
            PercentProgressIndicator percentProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (percentProgressIndicator == null) {
                break missingId;
            }

            id = R.id.scenesListTopBar;
            AppBarLayout scenesListTopBar = ViewBindings.findChildViewById(rootView, id);
            if (scenesListTopBar == null) {
                break missingId;
            }

            // Last lookup; getting here means the previous 17 views were all found.
            id = R.id.snapshotIndicator;
            LinearProgressIndicator snapshotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (snapshotIndicator == null) {
                break missingId;
            }

            // All 18 views are non-null at this point. The argument order must match the full
            // constructor's parameter order. Swapping two views of the same type, such as
            // blueBackground and bottomNavigation, would still compile but bind the wrong view.
            return new ActivityEditHolderBinding(rootView, rootView2, backToEditing, blueBackground, bottomNavigation, durationLayout, durationLinearLayout, editorActivityBack, rootView22, editorTitle, generalDuration, guideline, mainEditProgressBar, mainProgressBarLayout, navBarCover, navHostContainerScenesList, percentProgressIndicator, scenesListTopBar, snapshotIndicator);
        }
        // getResourceName turns the int id into its full resource name, in the form
        // package:id/entry. A missing editorTitle, for example, is reported by its name rather
        // than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
