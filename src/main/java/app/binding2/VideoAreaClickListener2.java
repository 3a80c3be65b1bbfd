/*
 * Handles clicks on a video area page by id. Id 0 shows the fragment's options sheet. Any other id
 * builds an AreaSelectRequest from the page's area, the project's template id and its project id,
 * then hands it in a ViewEvent to the view model's mutableResult.
 */
package app.binding2;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.p0_2;

import app.dispatch8.ProjectParser;
import app.editor.ExportViewModel;
import app.editor.project.ProjectEditorViewModel;
import app.requests.AreaSelectRequest;
import app.account2.ViewEvent;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

public final class VideoAreaClickListener2 implements View.OnClickListener {
    public final int id;
    public final VideoAreaFragment fragment;

    public VideoAreaClickListener2(VideoAreaFragment videoAreaFragment, int i) {
        this.id = i;
        this.fragment = videoAreaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ProjectParser companion = VideoAreaFragment.companion;
                Dialog dialog = this.fragment.optionsSheet;
                // Nothing happens when the sheet is missing or already showing, so repeated taps
                // do not call show again.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    return;
                }
                return;
            default:
                ProjectParser companion2 = VideoAreaFragment.companion;
                ExportViewModel viewModel = this.fragment.getViewModel();
                int areaId = this.fragment.getAreaId();
                p0_2 results = viewModel.mutableResult;
                ProjectEditorViewModel project = viewModel.projectManager2;
                long templateId = project.templateId;
                Long projectId = project.projectId;
                // projectId is used when set, and createdProjectId otherwise, which may itself be
                // null. For example, projectId null and createdProjectId 42 gives a request
                // carrying 42.
                Long resolvedProjectId = projectId == null ? project.createdProjectId : projectId;
                AreaSelectRequest areaSelectRequest = new AreaSelectRequest(areaId, templateId, resolvedProjectId);
                results.i(new ViewEvent(areaSelectRequest));
                return;
        }
    }
}
