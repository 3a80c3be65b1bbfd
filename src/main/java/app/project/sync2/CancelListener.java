package app.project.sync2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Cancel listener that runs an action and then marks the dialog closed.
 */
public final class CancelListener implements android.content.DialogInterface.OnCancelListener {

    public final Function0 action;
    public final ProjectErrorAlerts owner;

    public CancelListener(Function0 actionCallback, ProjectErrorAlerts projectErrorAlerts) {
        this.action = actionCallback;
        this.owner = projectErrorAlerts;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        // The action runs first; if it throws, dialogOpen stays true.
        this.action.invoke();
        this.owner.dialogOpen = false;
    }
}
