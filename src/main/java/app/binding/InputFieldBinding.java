/*
 * Binds the input_field layout's EditText and FrameLayout and exposes each under two names:
 * cancelButton holds the same EditText as inputText, and confirmButton the same FrameLayout as
 * submitText. inflateWithGroup always inflates without attaching and passes the root straight to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/input_field.xml as the Redwood editor's text input (InputFieldDialog) reads it:
 * the field (its cancelButton) and the submit button (its confirmButton).
 */
public final class InputFieldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public final EditText inputText;

    /** The field (the dialog's name for it). */
    public final EditText cancelButton;

    public final FrameLayout submitText;

    /** The submit button (the dialog's name for it). */
    public final FrameLayout confirmButton;

    /**
     * Each argument fills two fields, so the two aliases always refer to the same objects as
     * inputText and submitText.
     */
    public InputFieldBinding(View rootView, EditText inputText, FrameLayout submitText) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.cancelButton = inputText;
        this.submitText = submitText;
        this.confirmButton = submitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFieldBinding inflateWithGroup(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        // parent only supplies layout params for the root; the root is never added to it, so the
        // caller must attach it if needed.
        return bind(inflater.inflate(R.layout.input_field, parent, false));
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View rootView) {
        // The initial 0 never reaches getResourceName: each break comes right after a real id is
        // assigned.
        int id = 0;
        missingId: {
            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) break missingId;
            id = R.id.submitText;
            FrameLayout submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) break missingId;
            return new InputFieldBinding(rootView, inputText, submitText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
