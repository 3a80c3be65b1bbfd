/*
 * Click handler that closes its dialog, using dismiss for actions 0 and 1 and cancel for every
 * other action.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.lanrovo.videoeditor.ui.music.NewMusicFragment;
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment;

public final class DialogActionListener implements View.OnClickListener {
   public final int action;
   public final Dialog dialog;

   public DialogActionListener(Dialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
        int idx = this.action;
        Dialog dialog = this.dialog;
        // On an Android Dialog, cancel also calls any cancel listener set on it before dismissing,
        // while dismiss does not, so the chosen action decides whether such a listener runs.
        switch (idx) {
            case 0: dialog.dismiss(); return;
            case 1: dialog.dismiss(); return;
            case 2: dialog.cancel(); return;
            case 3: dialog.cancel(); return;
            case 4: dialog.cancel(); return;
            case 5: {
                bk0.l[] properties = NewMusicFragment.properties;
                dialog.cancel();
                return;
            }
            // Any action outside 0 to 5, negative values included, ends up here and cancels the
            // dialog.
            default: {
                bk0.l[] properties = ScreenListFragment.properties;
                dialog.cancel();
                return;
            }
        }
    }
}
