/*
 * Keeps a SyncStateMachine.invoke call's status, attempt count and last RenderStatusDto across
 * suspensions. Resuming stores the result, marks label's sign bit and calls invoke with this
 * frame.
 */
package app.timeline;

import com.lanrovo.core.models.RenderStatusDto;

import lj0.c_2;

import app.stock.j_2;

public final class RenderStatusContinuation extends c_2 {

	public final SyncStateMachine owner;
	public j_2 status;
	public Object result;
	public int attempts;
	public RenderStatusDto renderStatus;
	public int label;

	public RenderStatusContinuation(SyncStateMachine syncStateMachine, jj0.c_2 continuation) {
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
