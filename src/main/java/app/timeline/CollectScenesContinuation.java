/*
 * Resume state for SceneRenderManager.collectScenes, carrying a scene map, list, iterator, audio
 * layer, flag and index.
 */
package app.timeline;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import coroutineimpl.ContinuationImpl2;

public final class CollectScenesContinuation extends ContinuationImpl2 {
    public Map sceneMap;
    public List scenes;
    public Iterator iterator;
    public AudioLayer audioLayer;
    public boolean enabled;
    public int index;
    public Object result;
    public int label;
    public final SceneRenderManager manager;

    public CollectScenesContinuation(SceneRenderManager sceneRenderManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.manager = sceneRenderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption; collectScenes is re-entered with null,
        // false and 0, so it must take its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.collectScenes(null, false, 0, this);
    }
}
