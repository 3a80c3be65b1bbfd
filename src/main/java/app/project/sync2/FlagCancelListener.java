/*
 * Dialog cancel listener that clears one of two open-dialog flags on its ProjectErrorAlerts owner.
 * Mode 0 clears firstDialogOpen, and any other mode clears secondDialogOpen, so the owner knows
 * that dialog may be shown again.
 */
package app.project.sync2;

import android.content.DialogInterface;

public final class FlagCancelListener implements android.content.DialogInterface.OnCancelListener {

    public final int mode;
    public final ProjectErrorAlerts owner;

    public FlagCancelListener(ProjectErrorAlerts projectErrorAlerts, int mode) {
        this.mode = mode;
        this.owner = projectErrorAlerts;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                this.owner.firstDialogOpen = false;
                return;
            default:
                this.owner.secondDialogOpen = false;
                return;
        }
    }
}
