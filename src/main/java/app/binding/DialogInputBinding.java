/*
 * Holds typed references to the three child views of the dialog_input layout. inflate inflates it
 * and hands the root to bind. bind looks up input, confirmButton and cancelButton in that order,
 * throws NullPointerException naming the first one absent, and otherwise casts the root to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_input.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView input;

    public final TextView confirmButton;

    public final TextView cancelButton;

    public DialogInputBinding(LinearLayout rootView,
            TextView input,
            TextView confirmButton,
            TextView cancelButton) {
        this.rootView = rootView;
        this.input = input;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        // id is stored before each lookup, so a layout lacking cancelButton breaks at that step,
        // after input and confirmButton were found, with id still R.id.cancelButton for the
        // message.
        missingId: {
            id = R.id.input;
            TextView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogInputBinding((LinearLayout) rootView, input, confirmButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
