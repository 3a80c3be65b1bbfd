package app.timeline;

import com.lanrovo.core.models.RenderScenesResponseDto;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function3;

/**
 * Fields keep renderScenes locals across suspension points, and label records where to resume.
 */
public final class RenderScenesContinuation extends ContinuationImpl {

	public final RenderEngine owner;
	public Iterator iterator;
	public Function3 transform;
	public long timestamp;
	public String sceneId;
	public int count;
	public RenderScenesResponseDto response;
	public Object lastValue;
	public int total;
	public int index;
	public Object result;
	public int label;

	public RenderScenesContinuation(RenderEngine renderEngine, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = renderEngine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks a resumed call, so renderScenes reads its state here and
		// ignores the placeholder arguments.
		this.label |= Integer.MIN_VALUE;
		return this.owner.renderScenes(0L, null, null, null, this);
	}
}
