package app.timeline;

import app.favorites.FlowTransform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteSceneContinuation extends ContinuationImpl {

	public final FlowTransform owner;
	public Object result;
	public int label;

	public DeleteSceneContinuation(FlowTransform flowTransform, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = flowTransform;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(null, this);
	}
}
