/*
 * Inflates the fragment_redwood_export layout, or wraps a view inflated from it, and resolves
 * twelve required descendant views into final fields. The root is kept as a plain View with no
 * cast. A ConstraintLayout with id rootLayout is looked up beneath the root and stored as its own
 * field. inflate delegates to bind, which checks each id in field order, throws on the first
 * absent one, and otherwise calls the thirteen-argument constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.design.RedwoodProgressBar;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_redwood_export.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentRedwoodExportBinding implements ViewBinding {
    /**
     * Held as View, so bind accepts a root of any type and getRoot returns View rather than a
     * layout subtype.
     */
    @NonNull
    public final View rootView;

    /**
     * Looked up by id below the root, so through bind it is a separate view from rootView; the
     * twelve-argument constructor instead makes the two one object.
     */
    public final ConstraintLayout rootLayout;

    public final TextView cancel;

    public final LinearLayout exportingInfoContainer;

    public final TextView goHome;

    public final ImageView imageOverlay;

    public final ImageView imageSwitcher;

    public final FrameLayout infoContainer;

    /**
     * Typed as plain View, so any view type carrying the id line passes the lookup.
     */
    public final View line;

    public final FrameLayout loadingView;

    public final RedwoodProgressBar redwoodProgressBar;

    public final LinearLayout shareLinksContainer;

    public final MaterialButton shareVideo;

    public FragmentRedwoodExportBinding(ConstraintLayout rootLayout,
            TextView cancel,
            LinearLayout exportingInfoContainer,
            TextView goHome,
            ImageView imageOverlay,
            ImageView imageSwitcher,
            FrameLayout infoContainer,
            View line,
            FrameLayout loadingView,
            RedwoodProgressBar redwoodProgressBar,
            LinearLayout shareLinksContainer,
            MaterialButton shareVideo) {
        // Twelve-argument form: rootLayout is both root and rootLayout, so getRoot returns the
        // ConstraintLayout itself.
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.exportingInfoContainer = exportingInfoContainer;
        this.goHome = goHome;
        this.imageOverlay = imageOverlay;
        this.imageSwitcher = imageSwitcher;
        this.infoContainer = infoContainer;
        this.line = line;
        this.loadingView = loadingView;
        this.redwoodProgressBar = redwoodProgressBar;
        this.shareLinksContainer = shareLinksContainer;
        this.shareVideo = shareVideo;
    }

    public FragmentRedwoodExportBinding(View rootView,
            ConstraintLayout rootLayout,
            TextView cancel,
            LinearLayout exportingInfoContainer,
            TextView goHome,
            ImageView imageOverlay,
            ImageView imageSwitcher,
            FrameLayout infoContainer,
            View line,
            FrameLayout loadingView,
            RedwoodProgressBar redwoodProgressBar,
            LinearLayout shareLinksContainer,
            MaterialButton shareVideo) {
        // Full form used by bind; the fields take the arguments as given, with no checks.
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.exportingInfoContainer = exportingInfoContainer;
        this.goHome = goHome;
        this.imageOverlay = imageOverlay;
        this.imageSwitcher = imageSwitcher;
        this.infoContainer = infoContainer;
        this.line = line;
        this.loadingView = loadingView;
        this.redwoodProgressBar = redwoodProgressBar;
        this.shareLinksContainer = shareLinksContainer;
        this.shareVideo = shareVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedwoodExportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedwoodExportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; attaching is done in the next step
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_redwood_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentRedwoodExportBinding bind(@NonNull View rootView) {
        int id;
        // Storing each id before its lookup means a break leaves id on the view that came back
        // null, so the thrown message names that one view and later views go unchecked.
        missingId: {
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.exportingInfoContainer;
            LinearLayout exportingInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (exportingInfoContainer == null) {
                break missingId;
            }

            id = R.id.goHome;
            TextView goHome = ViewBindings.findChildViewById(rootView, id);
            if (goHome == null) {
                break missingId;
            }

            id = R.id.imageOverlay;
            ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlay == null) {
                break missingId;
            }

            id = R.id.imageSwitcher;
            ImageView imageSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (imageSwitcher == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The resource id is loading_view while the field is loadingView; both the lookup and
            // any error message use the XML name.
            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.redwoodProgressBar;
            // A view with this id that is not a RedwoodProgressBar fails the assignment with
            // ClassCastException instead of the missing-view message.
            RedwoodProgressBar redwoodProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (redwoodProgressBar == null) {
                break missingId;
            }

            id = R.id.shareLinksContainer;
            LinearLayout shareLinksContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareLinksContainer == null) {
                break missingId;
            }

            id = R.id.shareVideo;
            MaterialButton shareVideo = ViewBindings.findChildViewById(rootView, id);
            if (shareVideo == null) {
                break missingId;
            }

            // rootView is passed through uncast, so no ClassCastException can arise here, whatever
            // the root's type.
            return new FragmentRedwoodExportBinding(rootView, rootLayout, cancel, exportingInfoContainer, goHome, imageOverlay, imageSwitcher, infoContainer, line, loadingView, redwoodProgressBar, shareLinksContainer, shareVideo);
        }
        // Example: if cancel is absent, the block exits after rootLayout is found, id still holds
        // R.id.cancel, and the message ends with id/cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
