/*
 * Saved-state frame for a suspending SyncStateMachine.invoke call; its fields hold the call's
 * locals across suspensions.
 */
package app.timeline;

import lj0.c_2;

import app.stock.j_2;

public final class CancelRenderContinuation extends c_2 {

	public final SyncStateMachine owner;
	public RenderCancellation cancelTarget;
	public j_2 status;
	public Object result;
	public int attempts;
	public int label;

	public CancelRenderContinuation(SyncStateMachine syncStateMachine, jj0.c_2 continuation) {
		super(continuation);
		this.owner = syncStateMachine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resumption, so invoke reuses this frame.
		this.label |= Integer.MIN_VALUE;
		return this.owner.invoke(null, this);
	}
}
