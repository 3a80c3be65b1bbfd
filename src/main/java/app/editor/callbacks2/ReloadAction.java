/*
 * A callback that calls reload on the held EditorViewModel3 and returns Unit. Both kind values
 * lead to the same call.
 */
package app.editor.callbacks2;

import app.core.Unit;
import app.functions.ActionCallback;

public final class ReloadAction implements ActionCallback {
    public final int kind;
    public final EditorViewModel3 owner;

    public ReloadAction(EditorViewModel3 editorViewModel3, int i) {
        this.kind = i;
        this.owner = editorViewModel3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.reload();
                break;
            default:
                this.owner.reload();
                break;
        }
        return Unit.INSTANCE;
    }
}
