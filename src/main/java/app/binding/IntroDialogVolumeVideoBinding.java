/*
 * Exposes the views of the intro_dialog_volume_video layout as typed fields: two sliders with
 * their texts, a save text, two icons, and five more views from trimmerControls through
 * canvasView. inflate builds the tree and passes its root to bind. bind finds all twelve children
 * by id and calls the thirteen-argument constructor. An eight-argument constructor also exists and
 * leaves the five later fields null, so code reading them must allow for null unless the object
 * came from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView;

/**
 * Binds res/layout/intro_dialog_volume_video.xml: one field a view of it, looked up by the view's id.
 */
public final class IntroDialogVolumeVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Material Slider; bind checks only that the view with this id has this class.
     */
    public final Slider projectVolumeSlider;

    public final TextView projectVolumeText;

    /**
     * Must be an AppCompatTextView at run time, or the assignment in bind throws
     * ClassCastException.
     */
    public final AppCompatTextView save;

    public final Slider videoVolumeSlider;

    public final TextView videoVolumeText;

    public final ImageView volumeIcon1;

    public final ImageView volumeIcon2;

    /**
     * This field and the four after it stay null when the eight-argument constructor is used.
     */
    public final View trimmerControls;

    public final View playerContainer;

    /**
     * Typed as TrimAreaView; the binding holds the reference and calls nothing on it.
     */
    public final TrimAreaView trimArea;

    public final TextView positionText;

    public final FrameLayout canvasView;

    /**
     * Sets the slider, text and icon fields and nulls the five later ones; bind never calls this
     * constructor.
     */
    public IntroDialogVolumeVideoBinding(ConstraintLayout rootView,
            Slider projectVolumeSlider,
            TextView projectVolumeText,
            AppCompatTextView save,
            Slider videoVolumeSlider,
            TextView videoVolumeText,
            ImageView volumeIcon1,
            ImageView volumeIcon2) {
        this.rootView = rootView;
        this.projectVolumeSlider = projectVolumeSlider;
        this.projectVolumeText = projectVolumeText;
        this.save = save;
        this.videoVolumeSlider = videoVolumeSlider;
        this.videoVolumeText = videoVolumeText;
        this.volumeIcon1 = volumeIcon1;
        this.volumeIcon2 = volumeIcon2;
        this.trimmerControls = null;
        this.playerContainer = null;
        this.trimArea = null;
        this.positionText = null;
        this.canvasView = null;
    }

    /**
     * The constructor bind calls; it copies each argument unchecked.
     */
    public IntroDialogVolumeVideoBinding(ConstraintLayout rootView,
            Slider projectVolumeSlider,
            TextView projectVolumeText,
            AppCompatTextView save,
            Slider videoVolumeSlider,
            TextView videoVolumeText,
            ImageView volumeIcon1,
            ImageView volumeIcon2,
            View trimmerControls,
            View playerContainer,
            TrimAreaView trimArea,
            TextView positionText,
            FrameLayout canvasView) {
        this.rootView = rootView;
        this.projectVolumeSlider = projectVolumeSlider;
        this.projectVolumeText = projectVolumeText;
        this.save = save;
        this.videoVolumeSlider = videoVolumeSlider;
        this.videoVolumeText = videoVolumeText;
        this.volumeIcon1 = volumeIcon1;
        this.volumeIcon2 = volumeIcon2;
        this.trimmerControls = trimmerControls;
        this.playerContainer = playerContainer;
        this.trimArea = trimArea;
        this.positionText = positionText;
        this.canvasView = canvasView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroDialogVolumeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroDialogVolumeVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the returned view is the layout root; attaching happens below and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.intro_dialog_volume_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IntroDialogVolumeVideoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves the failing id here.
        int id;
        missingId: {
            id = R.id.projectVolumeSlider;
            // Null when rootView is not a ViewGroup or no descendant has this id; either way the
            // error names projectVolumeSlider.
            Slider projectVolumeSlider = ViewBindings.findChildViewById(rootView, id);
            if (projectVolumeSlider == null) {
                break missingId;
            }

            id = R.id.projectVolumeText;
            TextView projectVolumeText = ViewBindings.findChildViewById(rootView, id);
            if (projectVolumeText == null) {
                break missingId;
            }

            id = R.id.save;
            AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.videoVolumeSlider;
            Slider videoVolumeSlider = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeSlider == null) {
                break missingId;
            }

            id = R.id.videoVolumeText;
            TextView videoVolumeText = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeText == null) {
                break missingId;
            }

            id = R.id.volumeIcon1;
            ImageView volumeIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon1 == null) {
                break missingId;
            }

            id = R.id.volumeIcon2;
            ImageView volumeIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon2 == null) {
                break missingId;
            }

            // From here on, the lookups cover the views the eight-argument constructor leaves
            // null, and bind still requires every one of them.
            id = R.id.trimmerControls;
            View trimmerControls = ViewBindings.findChildViewById(rootView, id);
            if (trimmerControls == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            View playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.trimArea;
            TrimAreaView trimArea = ViewBindings.findChildViewById(rootView, id);
            if (trimArea == null) {
                break missingId;
            }

            id = R.id.positionText;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.canvasView;
            FrameLayout canvasView = ViewBindings.findChildViewById(rootView, id);
            if (canvasView == null) {
                break missingId;
            }

            // Runs only after all twelve lookups succeed; the cast then throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new IntroDialogVolumeVideoBinding((ConstraintLayout) rootView, projectVolumeSlider, projectVolumeText, save, videoVolumeSlider, videoVolumeText, volumeIcon1, volumeIcon2, trimmerControls, playerContainer, trimArea, positionText, canvasView);
        }
        // Turns the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
