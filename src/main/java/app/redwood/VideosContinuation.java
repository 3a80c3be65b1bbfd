/*
 * Suspended state for TimelineViewModel.loadMyVideos: the video parameters, a download state and a
 * video entry, plus the label and result slots.
 */
package app.redwood;

import app.redwood.params.VideoParams;
import app.timeline.DownloadState;

import com.lanrovo.core.models.MyVideosData;

public final class VideosContinuation extends rh0.c_2 {
    public Object result;
    public int label;
    public VideoParams params;
    public DownloadState downloadState;
    public MyVideosData video;
    public final TimelineViewModel viewModel;

    public VideosContinuation(TimelineViewModel timelineViewModel, rh0.c_2 continuation) {
        super(continuation);
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value, sets the sign bit of label and calls loadMyVideos again with
        // this object, passing null for its other argument.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TimelineViewModel.loadMyVideos(this.viewModel, null, this);
    }
}
