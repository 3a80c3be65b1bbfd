/*
 * Holds a FlowTransform.process call's state across a suspension. On resume it saves the result,
 * sets label's high bit to mark the resume and re-enters process with itself.
 */
package app.timeline;

import app.favorites.FlowTransform;

import lj0.c_2;

public final class LoadSceneContinuation extends c_2 {

	public final FlowTransform owner;
	public Object result;
	public int label;

	public LoadSceneContinuation(FlowTransform flowTransform, jj0.c_2 continuation) {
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
