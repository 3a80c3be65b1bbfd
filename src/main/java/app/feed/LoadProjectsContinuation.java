/*
 * Continuation frame for ProjectSceneRepository.buildProjectState that saves the video quality,
 * project id, project data, aspect ratio and item list between suspension points. On resumption it
 * stores the result and marks the sign bit of label. It then calls buildProjectState again with
 * nulls for the regular arguments, whose state lives in this frame.
 */
package app.feed;

import app.media3.VideoQuality;
import app.model.AspectRatio;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProjectsContinuation extends ContinuationImpl {
    public VideoQuality data;
    public Object result;
    public long projectId;
    public final ProjectSceneRepository owner;
    public ProjectData project;
    public AspectRatio source;
    public int label;
    public ArrayList items;

    public LoadProjectsContinuation(ProjectSceneRepository projectSceneRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectSceneRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProjectSceneRepository.buildProjectState(this.owner, null, null, this);
    }
}
