/*
 * Dialog cancel handler that clears one of the owning ProjectErrorDialogHandler's showing flags,
 * chosen by kind.
 */
package app.editor.project;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final ProjectErrorDialogHandler owner;


    public DismissListener(ProjectErrorDialogHandler owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kind 0 clears isShowingSoundDialog; every other kind, not only 1, clears
        // isShowingLimitDialog.
        switch (this.kind) {
            case 0:
                this.owner.isShowingSoundDialog = false;
                break;
            default:
                this.owner.isShowingLimitDialog = false;
                break;
        }
    }
}
