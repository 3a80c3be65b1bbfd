package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class CancelRenderContinuation extends ContinuationImpl {

	public final SyncStateMachine owner;
	public RenderCancellation cancelTarget;
	public FlowCollector status;
	public Object result;
	public int attempts;
	public int label;

	public CancelRenderContinuation(SyncStateMachine syncStateMachine, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = syncStateMachine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The sign bit flags a resume, so invoke reads cancelTarget, status and attempts from
		// here.
		return this.owner.invoke(null, this);
	}
}
