/*
 * Continuation frame for a suspending FlowTransform.process call. Resuming records the result,
 * sets the sign bit of label to flag re-entry and calls process again with this frame.
 */
package app.timeline;

import app.favorites.FlowTransform;

import lj0.c_2;

public final class DeleteSceneContinuation extends c_2 {

	public final FlowTransform owner;
	public Object result;
	public int label;

	public DeleteSceneContinuation(FlowTransform flowTransform, jj0.c_2 continuation) {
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
