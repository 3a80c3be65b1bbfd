/*
 * Inflates or wraps the hex colour input dialog and gives typed access to its cancel, done, text
 * and note views and its container. Both inflate overloads end in bind, which looks up the five
 * child ids in turn and throws on the first one it cannot find. The object is immutable, and
 * getRoot returns the ConstraintLayout the views were found under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_input_hex_color.xml: one field a view of it, looked up by the view's id.
 */
public final class DialogInputHexColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView cancelBtn;

    public final Button doneBtn;

    public final EditText editText;

    public final TextView noteEditText;

    public final LinearLayout container;

    /**
     * Leaves noteEditText and container null, so code reading those two fields must allow for null
     * when the object came from here. bind never uses this form.
     */
    public DialogInputHexColorBinding(ConstraintLayout rootView,
            TextView cancelBtn,
            Button doneBtn,
            EditText editText) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.doneBtn = doneBtn;
        this.editText = editText;
        this.noteEditText = null;
        this.container = null;
    }

    public DialogInputHexColorBinding(ConstraintLayout rootView,
            TextView cancelBtn,
            Button doneBtn,
            EditText editText,
            TextView noteEditText,
            LinearLayout container) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.doneBtn = doneBtn;
        this.editText = editText;
        this.noteEditText = noteEditText;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputHexColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputHexColorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching was requested, because
        // LayoutInflater would otherwise return the parent and bind needs the layout's own root.
        // The parent is still passed so the root's layout params are built against it.
        View root = inflater.inflate(R.layout.dialog_input_hex_color, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent; true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogInputHexColorBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the missing view.
        // For example, with cancelBtn found and doneBtn absent, control leaves with id equal to
        // R.id.doneBtn and the three later ids are never searched.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.doneBtn;
            Button doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.noteEditText;
            TextView noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException even after all five views were found.
            return new DialogInputHexColorBinding((ConstraintLayout) rootView, cancelBtn, doneBtn, editText, noteEditText, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
