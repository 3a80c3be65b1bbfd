/*
 * Dialog cancel handler that runs the given callback, then clears the owner's isShowingDialog
 * flag. If the callback throws, the flag stays set.
 */
package app.editor.project;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final Function0 callback;
    public final ProjectErrorDialogHandler owner;


    public CancelListener(Function0 callback, ProjectErrorDialogHandler owner) {
        super();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.invoke();
        this.owner.isShowingDialog = false;
    }
}
