/*
 * Click handler that closes its dialog: action 0 cancels it, and every other action, including 1
 * and 2, dismisses it.
 */
package app.dialogs;

import android.view.View;

import app.dispatch8.MigrationHandler;
import app.dispatch8.ProjectParser;

import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

public final class DialogDismissListener implements View.OnClickListener {
   public final int action;
   /**
    * Only cancel and dismiss are called on this object here, and exactly one of them runs per
    * click.
    */
   public final j.f_2 dialog;

   public DialogDismissListener(j.f_2 dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
        int idx = this.action;
        j.f_2 dialog = this.dialog;
        switch (idx) {
            case 0: dialog.cancel(); return;
            case 1: {
                MigrationHandler migrationHandler = ImageAreaFragment.migrationHandler;
                dialog.dismiss();
                return;
            }
            case 2: {
                ProjectParser projectParser = VideoAreaFragment.projectParser;
                dialog.dismiss();
                return;
            }
            // Negative actions and any value above 2 also dismiss the dialog.
            default: dialog.dismiss(); return;
        }
    }
}
