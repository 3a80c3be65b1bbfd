/*
 * Click listener that closes a CancelableDialog. The integer action fixed at construction chooses
 * between cancelling and dismissing, and each branch returns right after closing, so a click never
 * does more than one of the two.
 */
package app.colorpicker;

import android.view.View;

import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

import app.dispatch8.ProjectParser;
import app.dispatch8.MigrationHandler;

import bn.CancelableDialog;

public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final CancelableDialog dialog;

    public DialogActionListener(CancelableDialog cancelableDialog, int i) {
        this.action = i;
        this.dialog = cancelableDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CancelableDialog dialog = this.dialog;
        // Only action 0 calls cancel; actions 1 and 2 and any other value, say 7, reach dismiss,
        // so only action 0 takes the dialog's cancel path.
        switch (i) {
            case 0:
                bk0.l[] mapping = CustomColorsFragment.bindingProperties;
                dialog.cancel();
                return;
            case 1:
                bk0.l[] mapping2 = NewMusicFragment.bindingProperties;
                dialog.dismiss();
                return;
            case 2:
                MigrationHandler factory = ImageAreaFragment.FACTORY;
                dialog.dismiss();
                return;
            default:
                ProjectParser companion = VideoAreaFragment.companion;
                dialog.dismiss();
                return;
        }
    }
}
