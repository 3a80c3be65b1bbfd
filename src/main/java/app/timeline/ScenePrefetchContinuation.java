/*
 * Continuation for RenderEngine.prefetchScene that re-enters it on resume with label's sign bit
 * set. A suspension marker is passed back untouched, while a finished value is wrapped in n_2.
 */
package app.timeline;

import fj0.n_2;

import lj0.c_2;

public final class ScenePrefetchContinuation extends c_2 {

	public final RenderEngine owner;
	public Object result;
	public int label;

	public ScenePrefetchContinuation(RenderEngine renderEngine, c_2 continuation) {
		super(continuation);
		this.owner = renderEngine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object prefetchScene = this.owner.prefetchScene(null, null, 0L, this);
		if (prefetchScene == kj0.a_2.COROUTINE_SUSPENDED) {
			return prefetchScene;
		}
		return new n_2(prefetchScene);
	}
}
