/*
 * Inflates the screen-text editor layout and binds its text field, counter and done button in one
 * call, with no separate bind step. The root is kept as a plain View, so any root type in the
 * layout is accepted.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_screen_text_edit.xml as a text area's editor reads it
 * (TextAreaFragment.showTextEditor): the text field (editText), its letter counter (cleanButton)
 * and done.
 */
public final class DialogTextEditBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final EditText editText;
    public final TextView cleanButton;
    public final TextView doneButton;

    public DialogTextEditBinding(@NonNull View rootView, EditText textAreaEditText, TextView inputTextCount, TextView doneButton) {
        this.rootView = rootView;
        this.editText = textAreaEditText;
        this.cleanButton = inputTextCount;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogTextEditBinding inflateTextEditDialog(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so nothing supplies layout params for the root and the view is
        // returned unattached.
        View root = inflater.inflate(R.layout.dialog_screen_text_edit, null, false);
        int id = R.id.textAreaEditText;
        EditText editText = ViewBindings.findChildViewById(root, id);
        // The nested checks stop at the first missing view. id is reassigned just before each
        // lookup, so the exception below names that view, for example inputTextCount when the
        // field exists but the counter does not.
        if (editText != null) {
            id = R.id.inputTextCount;
            TextView counter = ViewBindings.findChildViewById(root, id);
            if (counter != null) {
                id = R.id.doneButton;
                TextView done = ViewBindings.findChildViewById(root, id);
                if (done != null) {
                    return new DialogTextEditBinding(root, editText, counter, done);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
