/*
 * Function1 whose invoke ignores its argument and acts on a shared TextFieldState by kind. Kind 1
 * clears dragging, and kind 0 toggles the toolbar between Cursor and None. Any other kind returns
 * a new ReleaseTask built with 12 and the state instead of Unit.
 */
package app.magnifier;

import app.player.ReleaseTask;

import fj0.Unit;

import uj0.Function1;

public final class CursorToggleCallback implements Function1 {
    public final int kind;
    public final TextFieldState state;

    public CursorToggleCallback(final TextFieldState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // uj0.Function1
    public final Object invoke(final Object argument) {
        switch (this.kind) {
            case 1: {
                this.state.clearDragging();
                return Unit.a;
            }
            case 0: {
                final TextFieldState state = this.state;
                final EditorEffect editorState = (EditorEffect) state.toolbarState.getValue();
                final EditorEffect cursor = EditorEffect.Cursor;
                // A toolbar already at Cursor becomes None, and any other value becomes Cursor.
                state.updateToolbarState((editorState == cursor) ? EditorEffect.None : cursor);
                return Unit.a;
            }
            default: {
                return new ReleaseTask(12, this.state);
            }
        }
    }
}
