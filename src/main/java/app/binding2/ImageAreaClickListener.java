/*
 * Handles clicks on an image area page by id. Ids 0 and 1 build a ScreenPropertyAction for the
 * page's screen and area, differing only in the code 8 or 7, and pass it to the view model's
 * progressPair.onAccept. Id 2 posts a CropImageEvent carrying area, template and project ids to
 * the view model's events LiveData. Any other id shows the fragment's sheet dialog.
 */
package app.binding2;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import editor.ScreenEditTabViewModel;
import app.editor.project.DialogActions;
import app.editor.project.ProjectEditorViewModel;
import app.editor4.ScreenPropertyAction;
import events.Event;
import app.videoeditor.model.CropImageEvent;
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;

public final class ImageAreaClickListener implements View.OnClickListener {
    public final int id;
    public final ImageAreaFragment fragment;

    public ImageAreaClickListener(ImageAreaFragment imageAreaFragment, int id) {
        this.id = id;
        this.fragment = imageAreaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DialogActions pairLiveData = this.fragment.getViewModel().progressPair;
                int areaId = this.fragment.getAreaId();
                // getLong returns 0 when "screen_id" is absent.
                long screenId = this.fragment.requireArguments().getLong("screen_id");
                ScreenPropertyAction action = new ScreenPropertyAction(screenId, areaId, 8);
                pairLiveData.onAccept.invoke(action);
                return;
            case 1:
                DialogActions pairLiveData2 = this.fragment.getViewModel().progressPair;
                int areaId2 = this.fragment.getAreaId();
                long screenId2 = this.fragment.requireArguments().getLong("screen_id");
                ScreenPropertyAction action2 = new ScreenPropertyAction(screenId2, areaId2, 7);
                pairLiveData2.onAccept.invoke(action2);
                return;
            case 2:
                ScreenEditTabViewModel viewModel = this.fragment.getViewModel();
                int areaId3 = this.fragment.getAreaId();
                MutableLiveData results = viewModel.getEvents();
                ProjectEditorViewModel project = viewModel.getProjectManager();
                long templateId = project.getTemplateId();
                Long projectId = project.getProjectId();
                // Falls back to getCreatedProjectId when getProjectId is null; if both are null,
                // the event carries null.
                Long resolvedProjectId = projectId == null ? project.getCreatedProjectId() : projectId;
                CropImageEvent imageCropAction = new CropImageEvent(areaId3, templateId, resolvedProjectId);
                // postValue may be called from any thread, and the observer gets the Event on the
                // main thread. If several posts happen before dispatch, only the latest is kept.
                results.postValue(new Event(imageCropAction));
                return;
            case 3:
                Dialog dialog = this.fragment.sheet;
                // A missing sheet, or one already on screen, makes the click do nothing, so
                // repeated taps do not call show again.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    return;
                }
                return;
            default:
                Dialog dialog2 = this.fragment.sheet;
                if (dialog2 != null && !dialog2.isShowing()) {
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
