/*
 * Binds the four views of the image_url layout under its ConstraintLayout root: a cancel TextView,
 * a Material text input with its layout, and a save Button. inflate turns the layout into views
 * and hands the root to bind. bind finds each view by id and throws at the first one missing;
 * otherwise it casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/image_url.xml: one field a view of it, looked up by the view's id.
 */
public final class ImageUrlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView dialogCancelBtn;

    /**
     * Found by its own id, separately from inputLayout; bind does not check that one contains the
     * other.
     */
    public final TextInputEditText dialogInputET;

    public final Button dialogSaveBtn;

    public final TextInputLayout inputLayout;

    public ImageUrlBinding(ConstraintLayout rootView,
            TextView dialogCancelBtn,
            TextInputEditText dialogInputET,
            Button dialogSaveBtn,
            TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.dialogCancelBtn = dialogCancelBtn;
        this.dialogInputET = dialogInputET;
        this.dialogSaveBtn = dialogSaveBtn;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout params declared on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageUrlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root rather than parent;
        // attaching, when asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.image_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ImageUrlBinding bind(@NonNull View rootView) {
        // Tracks which lookup is running so the exception message can name the missing view.
        int id;
        missingId: {
            id = R.id.dialogCancelBtn;
            TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelBtn == null) {
                break missingId;
            }

            id = R.id.dialogInputET;
            TextInputEditText dialogInputET = ViewBindings.findChildViewById(rootView, id);
            if (dialogInputET == null) {
                break missingId;
            }

            id = R.id.dialogSaveBtn;
            Button dialogSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogSaveBtn == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ImageUrlBinding((ConstraintLayout) rootView, dialogCancelBtn, dialogInputET, dialogSaveBtn, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
