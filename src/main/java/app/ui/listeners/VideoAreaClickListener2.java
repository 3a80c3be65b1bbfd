/*
 * Handles two clicks in the video area screen. Mode 0 shows the fragment's dialog if it exists and
 * is hidden. Any other mode posts a VideoTrimEvent with the area id and its current trim range to
 * the view model's navigation events.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.editor.callbacks2.EditorViewModel3;
import app.network2.FlaggedValue;
import app.project.sync2.VideoAreaState;
import app.videoeditor.model.VideoTrimEvent;
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment;

public final class VideoAreaClickListener2 implements android.view.View.OnClickListener {
    public final int mode;
    public final VideoAreaFragment fragment;

    public VideoAreaClickListener2(VideoAreaFragment fragment,
                                   int i) {
        super();
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoAreaFragment fragment = this.fragment;
        switch(this.mode) {
            case 0:
                Dialog it = fragment.dialog;
                // The isShowing check keeps a second click from showing an already open dialog
                // again.
                if (it != null && !it.isShowing()) {
                    it.show();
                }
                break;
            default:
                EditorViewModel3 viewModel = fragment.getTabState();
                int areaId = fragment.getAreaId();
                VideoAreaState trimState = viewModel.trimState;
                long start = trimState.start;
                Long trimmedEnd = trimState.trimmedEnd;
                // An unset trimmed end falls back to the default end; for example, start 1000, no
                // trimmed end and a default of 8000 send (areaId, 1000, 8000).
                Long end = trimmedEnd == null ? trimState.defaultEnd : trimmedEnd;
                viewModel.navigationEvents.i(new FlaggedValue(new VideoTrimEvent(areaId, start, end)));
                break;
        }
    }
}
