package com.lanrovo.videoeditor.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds res/layout/view_undo_redo.xml as UndoRedoView reads it: the redo icon and count
 * (doneButton, cleanButton), the undo icon and count (counterText, editText).
 */
public final class ViewUndoRedoBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final ImageView doneButton;
    public final TextView cleanButton;
    public final ImageView counterText;
    public final TextView editText;

    public ViewUndoRedoBinding(@NonNull View rootView, ImageView redoAction, TextView redoCount,
            ImageView undoAction, TextView undoCount) {
        this.rootView = rootView;
        this.doneButton = redoAction;
        this.cleanButton = redoCount;
        this.counterText = undoAction;
        this.editText = undoCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
