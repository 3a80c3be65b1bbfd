/*
 * Resume state for SceneRenderManager.updateSceneStatus, carrying a time, a state update and an
 * audio layer.
 */
package app.timeline;

import coroutineimpl.ContinuationImpl2;

public final class UpdateSceneStatusContinuation extends ContinuationImpl2 {
    public long time;
    public TemplateStateUpdate stateUpdate;
    public AudioLayer audioLayer;
    public Object result;
    public int label;
    public final SceneRenderManager manager;

    public UpdateSceneStatusContinuation(SceneRenderManager sceneRenderManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.manager = sceneRenderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; updateSceneStatus gets null as its first argument, so
        // it relies on this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.manager.updateSceneStatus(null, this);
    }
}
