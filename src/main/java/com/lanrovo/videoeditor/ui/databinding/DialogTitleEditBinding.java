/*
 * Inflates the title-edit layout and binds its text field, clean button, counter and done button
 * in a single call. The four lookups are nested, each reached only when the one before it found
 * its view, and the root must be a ConstraintLayout.
 */
package com.lanrovo.videoeditor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.lanrovo.jalvomex.R;

/**
 * Binds res/layout/dialog_title_edit.xml as the slideshow title's editor reads it
 * (TitleFragment.showEditDialog): the field (editText), its clean button, its counter (label) and done.
 */
public final class DialogTitleEditBinding implements ViewBinding {
    /**
     * Named root rather than rootView. getRoot returns it widened to View, so ConstraintLayout
     * methods are reachable only through this field.
     */
    @NonNull
    public final ConstraintLayout root;
    public final TextInputEditText editText;
    public final ImageButton cleanButton;
    public final TextView label;
    public final AppCompatButton doneButton;

    public DialogTitleEditBinding(@NonNull ConstraintLayout root, TextInputEditText editText, ImageButton cleanButton, TextView label, AppCompatButton doneButton) {
        this.root = root;
        this.editText = editText;
        this.cleanButton = cleanButton;
        this.label = label;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogTitleEditBinding inflateTextEditDialog(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's own layout attributes get no params from a container
        // and the view comes back unattached.
        View view = inflater.inflate(R.layout.dialog_title_edit, null, false);
        int id = R.id.textAreaEditText;
        TextInputEditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.textAreaCleanBtn;
            ImageButton clean = ViewBindings.findChildViewById(view, id);
            if (clean != null) {
                id = R.id.inputTextCount;
                TextView counter = ViewBindings.findChildViewById(view, id);
                if (counter != null) {
                    id = R.id.doneButton;
                    // A doneButton view that is not an AppCompatButton fails this assignment with
                    // ClassCastException instead of counting as missing.
                    AppCompatButton done = ViewBindings.findChildViewById(view, id);
                    if (done != null) {
                        // The cast runs only after all four children are found, so a root of
                        // another type throws ClassCastException, not the missing-view error.
                        return new DialogTitleEditBinding((ConstraintLayout) view, editText, clean, counter, done);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
