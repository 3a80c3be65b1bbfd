/*
 * Gives typed access to the dialog_edit_volume layout. bind checks for the volume slider, the
 * selected-volume text, then the done and cancel buttons. It keeps the four views with the
 * LinearLayout root, so dialog code can read the slider and wire the buttons directly.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_edit_volume.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogEditVolumeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final Slider volumeSlider;

    public final TextView selectedVolume;

    public final TextView dialogDoneBtn;

    public final TextView dialogCancelBtn;

    public DialogEditVolumeBinding(LinearLayout rootView,
            Slider volumeSlider,
            TextView selectedVolume,
            TextView dialogDoneBtn,
            TextView dialogCancelBtn) {
        this.rootView = rootView;
        this.volumeSlider = volumeSlider;
        this.selectedVolume = selectedVolume;
        this.dialogDoneBtn = dialogDoneBtn;
        this.dialogCancelBtn = dialogCancelBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from its XML attributes and
        // is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditVolumeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply;
        // attaching waits for addView below.
        View root = inflater.inflate(R.layout.dialog_edit_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogEditVolumeBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, each recording its id first, so the exception after the
        // block names the earliest missing view. With only the two buttons absent, it names
        // dialogDoneBtn.
        missingId: {
            id = R.id.volumeSlider;
            Slider volumeSlider = ViewBindings.findChildViewById(rootView, id);
            if (volumeSlider == null) {
                break missingId;
            }

            id = R.id.selectedVolume;
            TextView selectedVolume = ViewBindings.findChildViewById(rootView, id);
            if (selectedVolume == null) {
                break missingId;
            }

            id = R.id.dialogDoneBtn;
            TextView dialogDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDoneBtn == null) {
                break missingId;
            }

            id = R.id.dialogCancelBtn;
            TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelBtn == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, after every child was found. A root of another
            // type throws ClassCastException instead of the missing-view error.
            return new DialogEditVolumeBinding((LinearLayout) rootView, volumeSlider, selectedVolume, dialogDoneBtn, dialogCancelBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
