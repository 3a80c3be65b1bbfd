/*
 * Connects fragment_template_preview_dark to typed fields for a video player area, a preview
 * sub-panel, an action button, a progress view and an overlay. The root is a LinearLayout. The
 * inflate overloads hand the inflated tree to bind. bind resolves the five child ids in order and
 * throws on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/fragment_template_preview_dark.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentTemplatePreviewDarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    /**
     * Stored as plain View, so a caller must cast it before using any subclass methods. The same
     * goes for templatePreviewSub, previewVideoProgressBar and subPanelOverlay.
     */
    public final View videoPlayer;

    public final View templatePreviewSub;

    public final Button actionButton;

    public final View previewVideoProgressBar;

    public final View subPanelOverlay;

    /**
     * Takes the root and the five children in the same order in which bind looks them up.
     */
    public FragmentTemplatePreviewDarkBinding(LinearLayout rootView,
            View videoPlayer,
            View templatePreviewSub,
            Button actionButton,
            View previewVideoProgressBar,
            View subPanelOverlay) {
        this.rootView = rootView;
        this.root = this.rootView;
        this.videoPlayer = videoPlayer;
        this.templatePreviewSub = templatePreviewSub;
        this.actionButton = actionButton;
        this.previewVideoProgressBar = previewVideoProgressBar;
        this.subPanelOverlay = subPanelOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplatePreviewDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplatePreviewDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand only when attachToParent is true.
        // This keeps parent's layout parameters while leaving attachment to the caller.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_template_preview_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentTemplatePreviewDarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup stores its id before searching, so a break always leaves id on the view
            // that was not found.
            id = R.id.videoPlayer;
            View videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.templatePreviewSub;
            View templatePreviewSub = ViewBindings.findChildViewById(rootView, id);
            if (templatePreviewSub == null) {
                break missingId;
            }

            // actionButton is the only child here looked up as a concrete widget type. The rest
            // are kept as View.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.previewVideoProgressBar;
            View previewVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (previewVideoProgressBar == null) {
                break missingId;
            }

            id = R.id.subPanelOverlay;
            View subPanelOverlay = ViewBindings.findChildViewById(rootView, id);
            if (subPanelOverlay == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentTemplatePreviewDarkBinding((LinearLayout) rootView, videoPlayer, templatePreviewSub, actionButton, previewVideoProgressBar, subPanelOverlay);
        }
        // For example, if only subPanelOverlay is missing, the first four lookups succeed and this
        // names R.id.subPanelOverlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
