/*
 * Closes a dialog when a view is clicked, with the action code choosing the call. Codes 0 and 1,
 * and any code above 2, call dismiss, while code 2 calls cancel instead.
 */
package app.ui.listeners;

import android.view.View;

import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment;
import com.lanrovo.videoeditor.ui.music.NewMusicFragment;
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

import app.util.PropertyReference;
import insets.SheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Only 2 takes a different path; a negative value, or anything above 2, falls to the default
     * dismiss branch.
     */
    public final int action;
    public final SheetDialog dialog;

    public DialogDismissClickListener(SheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SheetDialog bottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                ImageAreaFragment.Companion.getClass();
                bottomSheetDialog.dismiss();
                return;
            case 1:
                VideoAreaFragment.Companion.getClass();
                bottomSheetDialog.dismiss();
                return;
            case 2:
                PropertyReference[] propertyReferenceArr = CustomColorsFragment.delegatedProperties;
                // Action 2 is the only path that cancels the dialog instead of dismissing it.
                bottomSheetDialog.cancel();
                return;
            default:
                PropertyReference[] propertyReferenceArr2 = NewMusicFragment.delegatedProperties;
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
