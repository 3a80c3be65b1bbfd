package app.binding2;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.p0_2;

import app.dispatch8.MigrationHandler;
import app.editor.ExportViewModel;
import app.editor.project.DialogActions;
import app.editor.project.ProjectEditorViewModel;
import app.editor.screens.AddAreaAction;
import app.account2.ViewEvent;
import app.requests.ImageCropAction;
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment;

public final class ImageAreaClickListener implements View.OnClickListener {
    public final int id;
    public final ImageAreaFragment fragment;

    public ImageAreaClickListener(ImageAreaFragment imageAreaFragment, int i) {
        this.id = i;
        this.fragment = imageAreaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 and 1 send AddAreaAction with codes 8 and 7 for this screen and area. Id 2 posts an
        // ImageCropAction. Id 3 and any other id show the sheet.
        switch (this.id) {
            case 0:
                MigrationHandler factory = ImageAreaFragment.FACTORY;
                DialogActions pairLiveData = this.fragment.getViewModel().progressPair;
                int areaId = this.fragment.getAreaId();
                // getLong yields 0 when screen_id is absent from the arguments.
                long screenId = this.fragment.requireArguments().getLong("screen_id");
                AddAreaAction action = new AddAreaAction(screenId, areaId, 8);
                // Routed through the accept callback of progressPair rather than posted as a
                // ViewEvent.
                pairLiveData.onAccept.invoke(action);
                return;
            case 1:
                MigrationHandler factory2 = ImageAreaFragment.FACTORY;
                DialogActions pairLiveData2 = this.fragment.getViewModel().progressPair;
                int areaId2 = this.fragment.getAreaId();
                long screenId2 = this.fragment.requireArguments().getLong("screen_id");
                AddAreaAction action2 = new AddAreaAction(screenId2, areaId2, 7);
                pairLiveData2.onAccept.invoke(action2);
                return;
            case 2:
                MigrationHandler factory3 = ImageAreaFragment.FACTORY;
                ExportViewModel viewModel = this.fragment.getViewModel();
                int areaId3 = this.fragment.getAreaId();
                p0_2 results = viewModel.mutableResult;
                ProjectEditorViewModel project = viewModel.projectManager2;
                long templateId = project.templateId;
                Long projectId = project.projectId;
                // Falls back to createdProjectId when the project has no projectId of its own.
                Long resolvedProjectId = projectId == null ? project.createdProjectId : projectId;
                ImageCropAction imageCropAction = new ImageCropAction(areaId3, templateId, resolvedProjectId);
                results.l(new ViewEvent(imageCropAction));
                return;
            case 3:
                MigrationHandler factory4 = ImageAreaFragment.FACTORY;
                Dialog dialog = this.fragment.sheet;
                // The sheet is shown only once built and not already visible.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    return;
                }
                return;
            default:
                MigrationHandler factory5 = ImageAreaFragment.FACTORY;
                Dialog dialog2 = this.fragment.sheet;
                if (dialog2 != null && !dialog2.isShowing()) {
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
