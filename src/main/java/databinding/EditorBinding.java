/*
 * Builds or wraps the editor screen's view tree and exposes its root and a large set of child
 * views: toolbars, duration labels, fragment containers, progress indicators and two BlueBottomBar
 * views. There are two ways to get a binding. inflate creates the tree and passes it to bind. bind
 * finds all 28 children by id, in a fixed order, and uses the full constructor. The shorter
 * constructor takes a ready ConstraintLayout as the root and leaves the last six view fields null.
 * getRoot returns rootView, which is also aliased by the root field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.BlueBottomBar;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/editor.xml: one field a view of it, looked up by the view's id.
 */
public final class EditorBinding implements ViewBinding {
    /**
     * Typed View, not a layout class, so bind can wrap a root of any view type without a cast.
     */
    @NonNull
    public final View rootView;

    /**
     * Always the same object as rootView; both constructors copy it from rootView.
     */
    @NonNull
    public final View root;

    /**
     * A child found by id, not the root; only the shorter constructor also uses it as the root.
     */
    public final ConstraintLayout constraintLayout;

    public final ImageView backButton;

    public final LinearLayout backToEditing;

    /**
     * blueBackground and bottomNavigation share the BlueBottomBar type but come from separate ids,
     * so they are two different views.
     */
    public final BlueBottomBar blueBackground;

    public final BlueBottomBar bottomNavigation;

    public final RelativeLayout durationLayout;

    public final LinearLayout durationLinearLayout;

    public final TextView editorActivityBack;

    public final ConstraintLayout constraintLayout2;

    public final TextView editorTitle;

    public final FragmentContainerView fullScreenContainer;

    public final TextView generalDuration;

    public final TextView generalDurationLabel;

    /**
     * The shorter constructor takes this as a View and casts it, so a caller there can hit
     * ClassCastException.
     */
    public final Guideline guideline;

    public final AVLoadingIndicatorView mainEditProgressBar;

    public final RelativeLayout mainProgressBarLayout;

    public final FrameLayout navBarCover;

    public final FragmentContainerView navHostContainerScenesList;

    public final ProgressBar progressBarHorizontal;

    public final AppBarLayout scenesListTopBar;

    public final TextView shareText;

    public final LinearProgressIndicator snapshotIndicator;

    /**
     * These six fields are non-null only when the full constructor is used; the shorter
     * constructor sets them all to null, so code reading them must know which constructor built
     * the binding.
     */
    public final View bottomBar;

    public final CircularProgressIndicator progress;

    public final View menuButton;

    public final View bottomPanel;

    public final View toolbar;

    public final View contentRoot;

    /**
     * Builds a binding without a separate root: the constraintLayout argument becomes rootView and
     * root as well, so getRoot returns it.
     */
    public EditorBinding(ConstraintLayout constraintLayout,
            ImageView backButton,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout constraintLayout2,
            TextView editorTitle,
            FragmentContainerView fullScreenContainer,
            TextView generalDuration,
            TextView generalDurationLabel,
            View guideline,
            AVLoadingIndicatorView mainEditProgressBar,
            RelativeLayout mainProgressBarLayout,
            FrameLayout navBarCover,
            FragmentContainerView navHostContainerScenesList,
            ProgressBar progressBarHorizontal,
            AppBarLayout scenesListTopBar,
            TextView shareText,
            LinearProgressIndicator snapshotIndicator) {
        // Here rootView and constraintLayout end up as the same view, unlike a binding from bind,
        // where constraintLayout is a child of the root.
        this.rootView = constraintLayout;
        // Copies rootView after it is set, so root always matches whichever root the constructor
        // chose.
        this.root = this.rootView;
        this.constraintLayout = constraintLayout;
        this.backButton = backButton;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.constraintLayout2 = constraintLayout2;
        this.editorTitle = editorTitle;
        this.fullScreenContainer = fullScreenContainer;
        this.generalDuration = generalDuration;
        this.generalDurationLabel = generalDurationLabel;
        // Throws ClassCastException if the view passed is not a Guideline.
        this.guideline = (Guideline) guideline;
        this.mainEditProgressBar = mainEditProgressBar;
        this.mainProgressBarLayout = mainProgressBarLayout;
        this.navBarCover = navBarCover;
        this.navHostContainerScenesList = navHostContainerScenesList;
        this.progressBarHorizontal = progressBarHorizontal;
        this.scenesListTopBar = scenesListTopBar;
        this.shareText = shareText;
        this.snapshotIndicator = snapshotIndicator;
        // None of these six views is a parameter of this constructor, so each is set to null
        // explicitly, as final fields must be assigned.
        this.bottomBar = null;
        this.progress = null;
        this.menuButton = null;
        this.bottomPanel = null;
        this.toolbar = null;
        this.contentRoot = null;
    }

    /**
     * Full form used by bind: rootView is the inflated root and every one of the 28 child views is
     * passed in separately.
     */
    public EditorBinding(View rootView,
            ConstraintLayout constraintLayout,
            ImageView backButton,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout constraintLayout2,
            TextView editorTitle,
            FragmentContainerView fullScreenContainer,
            TextView generalDuration,
            TextView generalDurationLabel,
            Guideline guideline,
            AVLoadingIndicatorView mainEditProgressBar,
            RelativeLayout mainProgressBarLayout,
            FrameLayout navBarCover,
            FragmentContainerView navHostContainerScenesList,
            ProgressBar progressBarHorizontal,
            AppBarLayout scenesListTopBar,
            TextView shareText,
            LinearProgressIndicator snapshotIndicator,
            View bottomBar,
            CircularProgressIndicator progress,
            View menuButton,
            View bottomPanel,
            View toolbar,
            View contentRoot) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.constraintLayout = constraintLayout;
        this.backButton = backButton;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.constraintLayout2 = constraintLayout2;
        this.editorTitle = editorTitle;
        this.fullScreenContainer = fullScreenContainer;
        this.generalDuration = generalDuration;
        this.generalDurationLabel = generalDurationLabel;
        this.guideline = guideline;
        this.mainEditProgressBar = mainEditProgressBar;
        this.mainProgressBarLayout = mainProgressBarLayout;
        this.navBarCover = navBarCover;
        this.navHostContainerScenesList = navHostContainerScenesList;
        this.progressBarHorizontal = progressBarHorizontal;
        this.scenesListTopBar = scenesListTopBar;
        this.shareText = shareText;
        this.snapshotIndicator = snapshotIndicator;
        this.bottomBar = bottomBar;
        this.progress = progress;
        this.menuButton = menuButton;
        this.bottomPanel = bottomPanel;
        this.toolbar = toolbar;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are dropped, since the inflater has no
        // container to resolve them against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params; attachment happens by hand, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static EditorBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the single throw below with id still holding the failed
        // id, so only the first missing view in this order is reported; e.g. if both guideline and
        // toolbar are absent, the message names guideline.
        missingId: {
            id = R.id.constraintLayout;
            // The first lookup is for a child with id constraintLayout; the root itself is not
            // checked against this id.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.editorTitle;
            TextView editorTitle = ViewBindings.findChildViewById(rootView, id);
            if (editorTitle == null) {
                break missingId;
            }

            id = R.id.fullScreenContainer;
            FragmentContainerView fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenContainer == null) {
                break missingId;
            }

            id = R.id.generalDuration;
            TextView generalDuration = ViewBindings.findChildViewById(rootView, id);
            if (generalDuration == null) {
                break missingId;
            }

            id = R.id.generalDurationLabel;
            TextView generalDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (generalDurationLabel == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The generic lookup casts at this assignment, so a view under this id that is not a
            // Guideline throws ClassCastException.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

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

            id = R.id.progressBarHorizontal;
            ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (progressBarHorizontal == null) {
                break missingId;
            }

            id = R.id.scenesListTopBar;
            AppBarLayout scenesListTopBar = ViewBindings.findChildViewById(rootView, id);
            if (scenesListTopBar == null) {
                break missingId;
            }

            id = R.id.shareText;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.snapshotIndicator;
            LinearProgressIndicator snapshotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (snapshotIndicator == null) {
                break missingId;
            }

            // bind requires these last six views as well, so a layout without any one of them
            // fails bind even though the shorter constructor can do without them.
            id = R.id.bottomBar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.menuButton;
            View menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            View bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.contentRoot;
            View contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            // The root is passed through without a cast, and all 28 children are non-null by this
            // point, so a binding from bind has no null fields.
            return new EditorBinding(rootView, constraintLayout, backButton, backToEditing, blueBackground, bottomNavigation, durationLayout, durationLinearLayout, editorActivityBack, constraintLayout2, editorTitle, fullScreenContainer, generalDuration, generalDurationLabel, guideline, mainEditProgressBar, mainProgressBarLayout, navBarCover, navHostContainerScenesList, progressBarHorizontal, scenesListTopBar, shareText, snapshotIndicator, bottomBar, progress, menuButton, bottomPanel, toolbar, contentRoot);
        }
        // getResourceName turns the failed numeric id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
