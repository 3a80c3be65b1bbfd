/*
 * Continuation frame for RenderEngine.renderScenes, with fields for the iterator, transform,
 * timestamp, scene id, counters and last response that the call keeps across suspension points.
 */
package app.timeline;

import com.lanrovo.core.models.RenderScenesResponseDto;

import java.util.Iterator;

import lj0.c_2;

import uj0.f_2;

public final class RenderScenesContinuation extends c_2 {

	public final RenderEngine owner;
	public Iterator iterator;
	public f_2 transform;
	public long timestamp;
	public String sceneId;
	public int count;
	public RenderScenesResponseDto response;
	public Object lastValue;
	public int total;
	public int index;
	public Object result;
	public int label;

	public RenderScenesContinuation(RenderEngine renderEngine, c_2 continuation) {
		super(continuation);
		this.owner = renderEngine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit tells renderScenes that this frame is resuming, so it picks up the
		// saved fields.
		this.label |= Integer.MIN_VALUE;
		return this.owner.renderScenes(0L, null, null, null, this);
	}
}
