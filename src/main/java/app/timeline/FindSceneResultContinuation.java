/*
 * Resume state for the static SceneRenderManager.findSceneResult, carrying an audio layer
 * alongside the result and label.
 */
package app.timeline;

import coroutineimpl.ContinuationImpl2;

public final class FindSceneResultContinuation extends ContinuationImpl2 {
    public AudioLayer audioLayer;
    public Object result;
    public int label;
    public final SceneRenderManager manager;

    public FindSceneResultContinuation(SceneRenderManager sceneRenderManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.manager = sceneRenderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, findSceneResult is re-entered with nulls for both inputs and must
        // draw on this object.
        this.label |= Integer.MIN_VALUE;
        return SceneRenderManager.findSceneResult(this.manager, null, null, this);
    }
}
