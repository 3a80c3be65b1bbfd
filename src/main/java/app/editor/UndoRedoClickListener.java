/*
 * Forwards a click to one of an UndoRedoView's two optional callbacks, with the choice fixed by
 * kind at construction.
 */
package app.editor;

import android.view.View;

import com.lanrovo.videoeditor.ui.UndoRedoView;

import kotlin.jvm.functions.Function0;

// Click listener that forwards undo/redo clicks to the view's callbacks.
public final class UndoRedoClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 both trigger onUndoClick; kind 2 and any other value trigger onRedoClick.
     */
    public final int kind;
    public final UndoRedoView undoRedoView;

    public UndoRedoClickListener(UndoRedoView undoRedoView, int i) {
        this.kind = i;
        this.undoRedoView = undoRedoView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        UndoRedoView undoRedoView = this.undoRedoView;
        switch (i) {
            case 0:
                int i2 = UndoRedoView.DEFAULT_COUNT;
                // The callback is read at click time, so one set after the listener is attached is
                // still used. When it is null, the click does nothing.
                Function0 function0 = undoRedoView.onUndoClick;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                int i3 = UndoRedoView.DEFAULT_COUNT;
                Function0 function02 = undoRedoView.onUndoClick;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 2:
                int i4 = UndoRedoView.DEFAULT_COUNT;
                // Same as the undo path, but it reads onRedoClick, so a missing redo callback
                // leaves the click with no effect.
                Function0 function03 = undoRedoView.onRedoClick;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            default:
                int i5 = UndoRedoView.DEFAULT_COUNT;
                Function0 function04 = undoRedoView.onRedoClick;
                if (function04 != null) {
                    function04.invoke();
                    return;
                }
                return;
        }
    }
}
