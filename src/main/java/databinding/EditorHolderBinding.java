/*
 * Wraps an inflated editor_holder layout so callers reach its views through typed fields instead
 * of repeated id lookups. inflate builds the tree from R.layout.editor_holder and hands it to
 * bind. bind finds each required child by id in a fixed order and, only when all seventeen are
 * present, passes them with the root to the constructor. A layout missing any of those ids
 * therefore fails inside bind, not later when a field is first used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.BlueBottomBar;

/**
 * Binds res/layout/editor_holder.xml: one field a view of it, looked up by the view's id.
 */
public final class EditorHolderBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it is given
     * to that type. A root of another type makes bind throw ClassCastException, and that happens
     * only after all seventeen lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout backToEditing;

    /**
     * This field and bottomNavigation share the BlueBottomBar type and are told apart only by
     * their ids.
     */
    public final BlueBottomBar blueBackground;

    public final BlueBottomBar bottomNavigation;

    public final RelativeLayout durationLayout;

    public final LinearLayout durationLinearLayout;

    public final TextView editorActivityBack;

    /**
     * A ConstraintLayout found below the root by its own id. Lookups search only the root's
     * descendants, so this is never the root itself despite the similar name.
     */
    public final ConstraintLayout rootView2;

    public final TextView editorTitle;

    public final TextView generalDuration;

    public final Guideline guideline;

    /**
     * This field and the five that follow are typed only as View. Callers must cast them before
     * using any subclass behaviour, and a wrong cast fails only at that point of use.
     */
    public final View progressView;

    public final View progressLayout;

    public final View navCover;

    public final View navHost;

    public final View percent;

    public final View scenesTopBar;

    public final View snapshot;

    /**
     * Only assigns its arguments. Unlike bind, it accepts null for any child, so a binding built
     * here directly can hold fields that bind would have rejected.
     */
    public EditorHolderBinding(ConstraintLayout rootView,
            LinearLayout backToEditing,
            BlueBottomBar blueBackground,
            BlueBottomBar bottomNavigation,
            RelativeLayout durationLayout,
            LinearLayout durationLinearLayout,
            TextView editorActivityBack,
            ConstraintLayout rootView2,
            TextView editorTitle,
            TextView generalDuration,
            Guideline guideline,
            View progressView,
            View progressLayout,
            View navCover,
            View navHost,
            View percent,
            View scenesTopBar,
            View snapshot) {
        this.rootView = rootView;
        this.backToEditing = backToEditing;
        this.blueBackground = blueBackground;
        this.bottomNavigation = bottomNavigation;
        this.durationLayout = durationLayout;
        this.durationLinearLayout = durationLinearLayout;
        this.editorActivityBack = editorActivityBack;
        this.rootView2 = rootView2;
        this.editorTitle = editorTitle;
        this.generalDuration = generalDuration;
        this.guideline = guideline;
        this.progressView = progressView;
        this.progressLayout = progressLayout;
        this.navCover = navCover;
        this.navHost = navHost;
        this.percent = percent;
        this.scenesTopBar = scenesTopBar;
        this.snapshot = snapshot;
    }

    /**
     * Returns the root exactly as it was passed to bind; this is the same instance that inflate
     * added to parent when asked to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. A non-null
        // parent still lets the inflater build layout params that match that container.
        View root = inflater.inflate(R.layout.editor_holder, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a lookup fails, the exception is thrown with the view
        // already added to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static EditorHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out of this labeled block leaves id
        // naming the first missing view. The checks run in the order written here, which decides
        // which name is reported when several views are absent.
        missingId: {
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

            id = R.id.rootView2;
            ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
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

            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.navCover;
            View navCover = ViewBindings.findChildViewById(rootView, id);
            if (navCover == null) {
                break missingId;
            }

            id = R.id.navHost;
            View navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }

            id = R.id.percent;
            View percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = R.id.scenesTopBar;
            View scenesTopBar = ViewBindings.findChildViewById(rootView, id);
            if (scenesTopBar == null) {
                break missingId;
            }

            id = R.id.snapshot;
            View snapshot = ViewBindings.findChildViewById(rootView, id);
            if (snapshot == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have returned non-null.
            return new EditorHolderBinding((ConstraintLayout) rootView, backToEditing, blueBackground, bottomNavigation, durationLayout, durationLinearLayout, editorActivityBack, rootView2, editorTitle, generalDuration, guideline, progressView, progressLayout, navCover, navHost, percent, scenesTopBar, snapshot);
        }
        // getResourceName turns the int id into its full resource name. For example, a layout
        // lacking only navHost passes thirteen checks, breaks on the fourteenth, and throws a
        // message ending in id/navHost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
