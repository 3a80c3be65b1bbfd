/*
 * Click handler for an image area's bottom sheet dialog, with two behaviours picked by kind. Kind
 * 0 posts the fragment's area id and screen id as an AreaScreenId, wrapped in a FlaggedValue, to
 * the editor view model's areaEvent. Any other kind starts media selection. Both branches then
 * dismiss the dialog.
 */
package app.redwood.editor;

import android.view.View;

import app.actions.AreaScreenId;
import app.actions.IntroEditorViewModel;
import app.network2.FlaggedValue;
import app.parcel2.FontCodec;
import insets.BottomSheetDialog;
import com.lanrovo.redwood.templates.screen.ImageAreaFragment;

public final class ImageAreaClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ImageAreaFragment fragment;
    public final int kind;

    public ImageAreaClickListener(ImageAreaFragment imageAreaFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.fragment = imageAreaFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        ImageAreaFragment imageAreaFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                FontCodec companion = ImageAreaFragment.companion;
                IntroEditorViewModel viewModel = (IntroEditorViewModel) imageAreaFragment.viewModel.getValue();
                int areaId = imageAreaFragment.getAreaId();
                // The key name matches the screen_id key that AreaPagerAdapter writes into each
                // page bundle.
                long screenId = imageAreaFragment.k0().getLong("screen_id");
                viewModel.areaEvent.l(new FlaggedValue(new AreaScreenId(areaId, screenId)));
                // Dismissal follows the action in both branches, so if the action throws, the
                // dialog stays open.
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                FontCodec companion = ImageAreaFragment.companion;
                imageAreaFragment.openMediaSelection();
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
