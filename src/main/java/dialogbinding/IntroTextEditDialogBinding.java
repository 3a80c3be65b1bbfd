/*
 * Gives typed access to the intro_text_edit_dialog layout. bind finds the one text area by id
 * inside the LinearLayout root, and the binding returns both, so dialog code reaches the text area
 * without its own lookup.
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
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/intro_text_edit_dialog.xml: one field a view of it, looked up by the view's id.
 */
public final class IntroTextEditDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final TextView textAreaEditText;

    public IntroTextEditDialogBinding(LinearLayout rootView,
            TextView textAreaEditText) {
        this.rootView = rootView;
        this.textAreaEditText = textAreaEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroTextEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroTextEditDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. With attachToParent, the root is added to parent afterwards,
        // so parent must then be non-null.
        View root = inflater.inflate(R.layout.intro_text_edit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static IntroTextEditDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textAreaEditText;
            // The field is typed TextView, so an EditText with this id is accepted. A view with
            // this id that is not a TextView throws ClassCastException here instead of the
            // missing-view error.
            TextView textAreaEditText = ViewBindings.findChildViewById(rootView, id);
            if (textAreaEditText == null) {
                break missingId;
            }

            // The root is cast only after the text area is found.
            return new IntroTextEditDialogBinding((LinearLayout) rootView, textAreaEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
