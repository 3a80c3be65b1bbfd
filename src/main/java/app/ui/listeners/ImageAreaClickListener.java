/*
 * Handles clicks on an image area page, with the action code choosing the effect. Actions 0 and 1
 * send a ScreenPropertyAction to the crop view model's callback, built from the page's screen id
 * and area id with code 8 or 7. Action 2 posts a CropImageEvent for the area through the editor
 * view model's live data, wrapped in a FlaggedValue. Action 3 and any higher code show the
 * fragment's dialog when it exists and is not already visible. The ids come from the fragment at
 * click time, not when the listener is built.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.coroutine.CropEditViewModel;
import app.editor.callbacks2.EditorViewModel;
import app.editor4.ScreenPropertyAction;
import app.project.sync2.ProjectEditorViewModel;
import app.videoeditor.model.CropImageEvent;
import app.network2.FlaggedValue;
import callbacks.ValueCallback;

import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;

import android.app.Dialog;

public final class ImageAreaClickListener implements View.OnClickListener {
    /**
     * Values 3 and above all take the dialog path.
     */
    public final int action;
    public final ImageAreaFragment fragment;

    public ImageAreaClickListener(ImageAreaFragment imageAreaFragment, int i) {
        this.action = i;
        this.fragment = imageAreaFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImageAreaFragment imageAreaFragment = this.fragment;
        switch (i) {
            case 0:
                ImageAreaFragment.Companion.getClass();
                CropEditViewModel cropViewModel = imageAreaFragment.getEditorViewModel().cropEditViewModel;
                int areaId = imageAreaFragment.getAreaId();
                // Bundle.getLong returns 0 for a missing key, so a page created without
                // "screen_id" sends screen 0.
                long j = imageAreaFragment.getArguments().getLong("screen_id");
                cropViewModel.getClass();
                ((ValueCallback) cropViewModel.callback).invoke(new ScreenPropertyAction(j, areaId, 8));
                return;
            case 1:
                ImageAreaFragment.Companion.getClass();
                CropEditViewModel cropViewModel2 = imageAreaFragment.getEditorViewModel().cropEditViewModel;
                // Same inputs as action 0; only the action code passed to ScreenPropertyAction
                // differs.
                int areaId2 = imageAreaFragment.getAreaId();
                long j2 = imageAreaFragment.getArguments().getLong("screen_id");
                cropViewModel2.getClass();
                ((ValueCallback) cropViewModel2.callback).invoke(new ScreenPropertyAction(j2, areaId2, 7));
                return;
            case 2:
                ImageAreaFragment.Companion.getClass();
                EditorViewModel editorViewModel = imageAreaFragment.getEditorViewModel();
                int areaId3 = imageAreaFragment.getAreaId();
                MutableLiveData mutableLiveData = editorViewModel.mutableEvents;
                ProjectEditorViewModel projectEditorViewModel = editorViewModel.projectManager;
                // The template id and project id come from the shared project editor, not from
                // this page's arguments.
                long j3 = projectEditorViewModel.templateId;
                Long l = projectEditorViewModel.projectId;
                // Falls back to createdProjectId when the editor has no projectId.
                if (l == null) {
                    l = projectEditorViewModel.createdProjectId;
                }
                // LiveData.setValue has to run on the main thread, which holds for a click
                // handler.
                mutableLiveData.setValue(new FlaggedValue(new CropImageEvent(areaId3, j3, l)));
                return;
            case 3:
                ImageAreaFragment.Companion.getClass();
                Dialog dialog = imageAreaFragment.dialog;
                // The dialog is null until the fragment creates it, and the isShowing check keeps
                // a repeated click from calling show on a dialog that is already visible.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    return;
                }
                return;
            // Any action code from 4 upward behaves exactly like 3.
            default:
                ImageAreaFragment.Companion.getClass();
                Dialog dialog2 = imageAreaFragment.dialog;
                if (dialog2 != null && !dialog2.isShowing()) {
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
