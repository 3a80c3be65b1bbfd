/*
 * Keeps assets, width, height, a session and the project alive while ProjectSyncCollector.collect
 * is suspended. On resume it stores the value, sets label's sign bit and re-enters collect with a
 * null first argument and this object.
 */
package app.editor.project;

import app.account2.AssetList;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderStepContinuation extends ContinuationImpl {
    public AssetList assets;
    public int height;
    public ok0.j_2 session;
    public int width;
    public ProjectData project;
    public Object result;
    public int label;
    public final ProjectSyncCollector owner;

    public RenderStepContinuation(ProjectSyncCollector owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
