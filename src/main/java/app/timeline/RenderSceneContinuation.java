/*
 * Continuation for a SyncStateMachine.invoke call that keeps only its label and result. Resuming
 * flags label with its sign bit and runs invoke again with this frame.
 */
package app.timeline;

import lj0.c_2;

public final class RenderSceneContinuation extends c_2 {

	public final SyncStateMachine owner;
	public Object result;
	public int label;

	public RenderSceneContinuation(SyncStateMachine syncStateMachine, jj0.c_2 continuation) {
		super(continuation);
		this.owner = syncStateMachine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.invoke(null, this);
	}
}
