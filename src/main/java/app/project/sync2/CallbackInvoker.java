/*
 * ActionCallback that runs one of the nullable actions held on a ProjectErrorAlerts target, picked
 * by kind, and then returns Unit. Kind 0 runs retryAction, kind 1 runs editorAction, kinds 2 and 3
 * run cancelAction, and any other kind runs dismissAction. If the chosen action is null, nothing
 * runs and Unit is still returned.
 */
package app.project.sync2;

import functions.ActionCallback;
import app.editor.callbacks2.EditorActionRunner;
import units.Unit;

public final class CallbackInvoker implements ActionCallback {

    public final int kind;
    public final ProjectErrorAlerts target;

    public CallbackInvoker(ProjectErrorAlerts projectErrorAlerts, int kind) {
        this.kind = kind;
        this.target = projectErrorAlerts;
    }

    /**
     * The action is read from target each time invoke runs, not when the invoker is built. An
     * action assigned to the alerts after construction is therefore still the one that runs.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionCallback actionCallback = this.target.retryAction;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                EditorActionRunner editorActionRunner = this.target.editorAction;
                if (editorActionRunner != null) {
                    editorActionRunner.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ActionCallback actionCallback2 = this.target.cancelAction;
                if (actionCallback2 != null) {
                    actionCallback2.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                ActionCallback actionCallback3 = this.target.cancelAction;
                if (actionCallback3 != null) {
                    actionCallback3.invoke();
                }
                return Unit.INSTANCE;
            default:
                ActionCallback actionCallback4 = this.target.dismissAction;
                if (actionCallback4 != null) {
                    actionCallback4.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
