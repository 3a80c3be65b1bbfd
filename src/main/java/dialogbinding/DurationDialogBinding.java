/*
 * Gives typed access to the duration_dialog layout. bind looks up the done button, the title, and
 * the minute and second number pickers by id. The binding holds them with the ConstraintLayout
 * root, so dialog code reaches the pickers without its own lookups.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/duration_dialog.xml: one field a view of it, looked up by the view's id.
 */
public final class DurationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView dialogDoneBtn;

    public final TextView dialogTitle;

    public final NumberPicker minutePicker;

    public final NumberPicker secondPicker;

    public DurationDialogBinding(ConstraintLayout rootView,
            TextView dialogDoneBtn,
            TextView dialogTitle,
            NumberPicker minutePicker,
            NumberPicker secondPicker) {
        this.rootView = rootView;
        this.dialogDoneBtn = dialogDoneBtn;
        this.dialogTitle = dialogTitle;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.duration_dialog, parent, false);
        // The tree is inflated unattached in every case. With attachToParent it is added here,
        // which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DurationDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialogDoneBtn;
            TextView dialogDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDoneBtn == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The picker ids are snake_case, minute_picker and second_picker, unlike the camelCase
            // fields they fill, so a search for minutePicker in the layout finds nothing.
            id = R.id.minute_picker;
            NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            // Checked last, so the exception names second_picker only when the other three views
            // are all present.
            id = R.id.second_picker;
            NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all four
            // lookups succeeded.
            return new DurationDialogBinding((ConstraintLayout) rootView, dialogDoneBtn, dialogTitle, minutePicker, secondPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
