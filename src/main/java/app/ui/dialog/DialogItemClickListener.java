/*
 * List item click handler for the dialog. It passes the dialog and the clicked position to the
 * OnClickListener stored in the controller's memoryCacheFactory field, then dismisses the dialog
 * unless the controller's allowResize flag is set.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final PipelineConfig controller;
    public final AlertControllerState params;

    public DialogItemClickListener(PipelineConfig controller, AlertControllerState params) {
        this.controller = controller;
        this.params = params;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        PipelineConfig alertController = this.controller;
        // A null value here, or one that is not a listener, throws when an item is clicked.
        DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) alertController.memoryCacheFactory;
        AlertControllerState alertParams = this.params;
        onClickListener.onClick(alertParams.dialogInterface, position);
        if (!alertController.allowResize) {
            alertParams.dialogInterface.dismiss();
        }
    }
}
