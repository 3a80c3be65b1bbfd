/*
 * Click handler for two actions in an image-area dialog, chosen by kind. Both end by dismissing
 * the dialog. Kind 0 posts an AreaEditRequest for this fragment's area and screen to the editor
 * view model's event stream. Any other kind opens the media picker.
 */
package app.callbacks2;

import android.view.View;

import com.lanrovo.redwood.templates.screen.ImageAreaFragment;

import app.editor.events.AreaEditRequest;
import app.editor.events.IntroEditorViewModel;

import app.profile2.Dispatcher;

import app.account2.ViewEvent;

import runtime.LazySerializer;

import sheet.CancelableDialog;

public final class ImageAreaClickListener implements View.OnClickListener {
    public final CancelableDialog dialog;
    public final ImageAreaFragment fragment;
    public final int kind;

    public ImageAreaClickListener(ImageAreaFragment imageAreaFragment, CancelableDialog cancelableDialog, int i) {
        this.kind = i;
        this.fragment = imageAreaFragment;
        this.dialog = cancelableDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dispatcher dispatcher = ImageAreaFragment.factory;
                // The editor view model sits behind a lazy holder and is resolved through getValue
                // at click time, not when the listener is built.
                IntroEditorViewModel viewModel = (IntroEditorViewModel) ((LazySerializer) this.fragment.editorViewModel).getValue();
                int areaId = this.fragment.getAreaId();
                long screenId = this.fragment.requireArguments().getLong("screen_id");
                // The request is wrapped in a ViewEvent before it is set as the new events value.
                // The area id comes from the fragment and the screen id from its "screen_id"
                // argument.
                viewModel.events.setValue(new ViewEvent(new AreaEditRequest(areaId, screenId)));
                // The dialog closes only after the event has been posted.
                this.dialog.dismiss();
                return;
            }
            default: {
                Dispatcher dispatcher = ImageAreaFragment.factory;
                this.fragment.openMediaPicker();
                // The picker is opened before the dialog is dismissed, on the same click.
                this.dialog.dismiss();
                return;
            }
        }
    }
}
