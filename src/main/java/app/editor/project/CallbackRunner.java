/*
 * Runs one of the owning ProjectErrorDialogHandler's callbacks, as a Function0 that always returns
 * Unit. The kind given at construction picks the callback. Each invoke reads the callback field
 * from the owner anew, so a callback set or cleared after construction is the one that runs. A
 * null field is skipped without error.
 */
package app.editor.project;

import app.editor.EditorAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final ProjectErrorDialogHandler owner;


    public CallbackRunner(ProjectErrorDialogHandler owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs onPositive and 1 runs dialogScope. Kinds 2 and 3 both run onNegative, and
        // any other value, such as 4 or -1, runs onConfirm.
        switch (this.kind) {
            case 0:
                Function0 callback = this.owner.onPositive;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                EditorAction action = this.owner.dialogScope;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                callback = this.owner.onNegative;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                callback = this.owner.onNegative;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                callback = this.owner.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
