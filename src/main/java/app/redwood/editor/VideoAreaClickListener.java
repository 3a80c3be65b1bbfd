/*
 * Click handler tied to a VideoAreaFragment and its sheet dialog. Type 0 posts a trim request for
 * this screen, template and area to the intro editor view model, and any other type opens media
 * selection. Both branches then dismiss the dialog.
 */
package app.redwood.editor;

import android.view.View;

import androidx.lifecycle.o0_2;

import app.actions.IntroEditorViewModel;
import app.actions.VideoTrimEvent;
import app.network2.FlaggedValue;
import app.redwood.params.Template;

import com.lanrovo.redwood.templates.screen.VideoAreaFragment;

public final class VideoAreaClickListener implements View.OnClickListener {
    public final int type;
    public final bn.k dialog;
    public final VideoAreaFragment fragment;

    public VideoAreaClickListener(VideoAreaFragment videoAreaFragment, bn.k sheetDialog, int type) {
        this.type = type;
        this.fragment = videoAreaFragment;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoAreaFragment videoAreaFragment = this.fragment;
                // Gets the IntroEditorViewModel by calling getValue on the fragment's viewModel
                // holder.
                IntroEditorViewModel introEditorViewModel = (IntroEditorViewModel) ((lh0.h_2) videoAreaFragment.viewModel).getValue();
                int areaId = videoAreaFragment.getAreaId();
                // screen_id is read as a long from the object that k0() returns.
                long screenId = videoAreaFragment.k0().getLong("screen_id");
                o0_2 mutableSelection = introEditorViewModel.mutableSelection;
                Template template = introEditorViewModel.template;
                // Without a template the click throws before dismiss is reached, so the dialog
                // stays open.
                if (template == null) {
                    throw new IllegalStateException("Template ID is required to initialize IntroEditorViewModel");
                }
                // The trim event carries the screen id, template id and area id and is wrapped in
                // a FlaggedValue before being handed to mutableSelection.
                mutableSelection.i(new FlaggedValue(new VideoTrimEvent(screenId, template.getId(), areaId)));
                this.dialog.dismiss();
                return;
            default:
                this.fragment.openMediaSelection();
                this.dialog.dismiss();
                return;
        }
    }
}
