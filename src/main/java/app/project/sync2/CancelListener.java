/*
 * Dialog cancel listener that runs the given action and then marks its ProjectErrorAlerts owner as
 * having no dialog open.
 */
package app.project.sync2;

import android.content.DialogInterface;

import functions.ActionCallback;

public final class CancelListener implements android.content.DialogInterface.OnCancelListener {

    public final ActionCallback action;
    public final ProjectErrorAlerts owner;

    public CancelListener(ActionCallback actionCallback, ProjectErrorAlerts projectErrorAlerts) {
        this.action = actionCallback;
        this.owner = projectErrorAlerts;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        this.action.invoke();
        // This is cleared only after the action returns, so if the action throws, dialogOpen stays
        // true.
        this.owner.dialogOpen = false;
    }
}
