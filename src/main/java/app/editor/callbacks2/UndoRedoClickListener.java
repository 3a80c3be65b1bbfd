/*
 * Forwards a click to one of the held view's two callbacks, chosen by kind. Kinds 0 and 1 invoke
 * redoClick, and kind 2 or any other value invokes undoClick. The callback is read at click time,
 * so one assigned after construction still fires, and a null callback makes the click do nothing.
 */
package app.editor.callbacks2;

import android.view.View;

import app.functions.ActionCallback;

import com.lanrovo.videoeditor.ui.UndoRedoView;

public final class UndoRedoClickListener implements View.OnClickListener {
    public final int kind;
    public final UndoRedoView view;

    public UndoRedoClickListener(UndoRedoView undoRedoView, int i) {
        this.kind = i;
        this.view = undoRedoView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UndoRedoView undoRedoView = this.view;
        switch (kind) {
            case 0: {
                int stable = UndoRedoView.$stable;
                // The field is copied to a local first so that the null check and the call use the
                // same reference.
                ActionCallback redoClick = undoRedoView.redoClick;
                if (redoClick != null) {
                    redoClick.invoke();
                }
                return;
            }
            case 1: {
                int stable = UndoRedoView.$stable;
                ActionCallback redoClick = undoRedoView.redoClick;
                if (redoClick != null) {
                    redoClick.invoke();
                }
                return;
            }
            case 2: {
                int stable = UndoRedoView.$stable;
                // Kind 2 and the default branch behave the same, as do kinds 0 and 1.
                ActionCallback undoClick = undoRedoView.undoClick;
                if (undoClick != null) {
                    undoClick.invoke();
                }
                return;
            }
            default: {
                int stable = UndoRedoView.$stable;
                ActionCallback undoClick = undoRedoView.undoClick;
                if (undoClick != null) {
                    undoClick.invoke();
                }
                return;
            }
        }
    }
}
