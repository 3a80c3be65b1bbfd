/*
 * Holds the export_settings layout's root and ten of its child views as typed fields, and draws
 * the export quality options onto four of them. inflate builds the tree and passes it to bind,
 * which checks each id in order and fails on the first one absent. render accepts any object and
 * ignores anything but an ExportQualityState. For each of four fixed qualities it calls showOption
 * on that quality's view, so visibility, selection and dimming come only from the state's
 * resolution list. The other fields are exposed here but not changed.
 */
package exportbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/export_settings.xml: one field a view of it, looked up by the view's id.
 */
public final class ExportSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final Slider fpsSlider;

    public final TextView closeButton;

    public final View txtSd360;

    public final View containerHd720;

    public final View containerHd1080;

    public final View containerUhd4k;

    public final ImageView exportButton;

    public final View imageContainer;

    public final View selectedResolution;

    public final FrameLayout footer;

    public ExportSettingsBinding(LinearLayout rootView,
            Slider fpsSlider,
            TextView closeButton,
            View txtSd360,
            View containerHd720,
            View containerHd1080,
            View containerUhd4k,
            ImageView exportButton,
            View imageContainer,
            View selectedResolution,
            FrameLayout footer) {
        this.rootView = rootView;
        this.fpsSlider = fpsSlider;
        this.closeButton = closeButton;
        this.txtSd360 = txtSd360;
        this.containerHd720 = containerHd720;
        this.containerHd1080 = containerHd1080;
        this.containerUhd4k = containerUhd4k;
        this.exportButton = exportButton;
        this.imageContainer = imageContainer;
        this.selectedResolution = selectedResolution;
        this.footer = footer;
    }

    /**
     * Shows the export options (VideoEditorViewModel's view state, an ExportQualityState): the
     * qualities offered, the chosen one selected, the locked ones dimmed.
     */
    public void render(Object state) {
        // Any other state, null included, leaves the views as they were, because instanceof is
        // false for null.
        if (!(state instanceof app.redwood.export.ExportQualityState)) {
            return;
        }
        // Each of the four views below maps to exactly one quality; a resolution of any other
        // quality has no view here and is not shown.
        java.util.List<app.redwood.export.ExportResolution> options = ((app.redwood.export.ExportQualityState) state).getResolutions();
        showOption(txtSd360, options, app.media3.VideoQuality.FastPreview);
        showOption(containerHd720, options, app.media3.VideoQuality.HD720);
        showOption(containerHd1080, options, app.media3.VideoQuality.HD1080);
        showOption(containerUhd4k, options, app.media3.VideoQuality.HD2160);
    }

    /**
     * Hides the view when no resolution has the given quality. Otherwise it shows the view, marks
     * it selected when that resolution is the chosen one, and sets half opacity when it is locked.
     * Example: a locked, unselected HD1080 entry leaves containerHd1080 visible, not selected, at
     * alpha 0.5.
     */
    private static void showOption(View view, java.util.List<app.redwood.export.ExportResolution> options, app.media3.VideoQuality quality) {
        app.redwood.export.ExportResolution option = null;
        // The loop does not stop at a match, so if two entries share a quality, the later one in
        // the list decides the view's state.
        for (app.redwood.export.ExportResolution candidate : options) {
            if (candidate.getQuality() == quality) {
                option = candidate;
            }
        }
        // GONE rather than INVISIBLE, so a quality that is not offered takes no space in the
        // layout.
        view.setVisibility(option == null ? View.GONE : View.VISIBLE);
        view.setSelected(option != null && option.getSelected());
        // Selection and alpha are set on every call, also for absent or unlocked options, so a
        // view dimmed or selected by an earlier render returns to normal on the next.
        view.setAlpha(option != null && option.getLocked() ? 0.5f : 1f);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root, which bind must
        // receive; attaching, if asked for, is done by addView afterwards.
        View root = inflater.inflate(R.layout.export_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ExportSettingsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it is the id that was not found.
        int id;
        missingId: {
            id = R.id.fpsSlider;
            Slider fpsSlider = ViewBindings.findChildViewById(rootView, id);
            if (fpsSlider == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.txtSd360;
            View txtSd360 = ViewBindings.findChildViewById(rootView, id);
            if (txtSd360 == null) {
                break missingId;
            }

            id = R.id.containerHd720;
            View containerHd720 = ViewBindings.findChildViewById(rootView, id);
            if (containerHd720 == null) {
                break missingId;
            }

            id = R.id.containerHd1080;
            View containerHd1080 = ViewBindings.findChildViewById(rootView, id);
            if (containerHd1080 == null) {
                break missingId;
            }

            id = R.id.containerUhd4k;
            View containerUhd4k = ViewBindings.findChildViewById(rootView, id);
            if (containerUhd4k == null) {
                break missingId;
            }

            id = R.id.exportButton;
            ImageView exportButton = ViewBindings.findChildViewById(rootView, id);
            if (exportButton == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            View imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.selectedResolution;
            View selectedResolution = ViewBindings.findChildViewById(rootView, id);
            if (selectedResolution == null) {
                break missingId;
            }

            id = R.id.footer;
            FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ExportSettingsBinding((LinearLayout) rootView, fpsSlider, closeButton, txtSd360, containerHd720, containerHd1080, containerUhd4k, exportButton, imageContainer, selectedResolution, footer);
        }
        // The message carries the missing view's resource name; for example, it ends in fpsSlider
        // when that view is absent, because the break leaves id at the last value assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
