/*
 * Resume state for SceneRenderManager.mapRenderedScenes, carrying an index, scene list, scene map,
 * iterator, audio layer and a time value.
 */
package app.timeline;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import coroutineimpl.ContinuationImpl2;

public final class MapRenderedScenesContinuation extends ContinuationImpl2 {
    public int index;
    public List scenes;
    public Map sceneMap;
    public Iterator iterator;
    public AudioLayer audioLayer;
    public long time;
    public Object result;
    public int label;
    public final SceneRenderManager manager;

    public MapRenderedScenesContinuation(SceneRenderManager sceneRenderManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.manager = sceneRenderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption; mapRenderedScenes is re-entered with null and
        // 0, so its state must come from this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.mapRenderedScenes(null, 0, this);
    }
}
