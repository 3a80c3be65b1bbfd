package app.timeline;

import app.favorites.FlowTransform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSceneContinuation extends ContinuationImpl {

	public final FlowTransform owner;
	public Object result;
	public int label;

	public LoadSceneContinuation(FlowTransform flowTransform, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = flowTransform;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit flags a resume, so process reads state from this object, not the null
		// argument.
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(null, this);
	}
}
