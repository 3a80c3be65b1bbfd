package app.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderSceneContinuation extends ContinuationImpl {

	public final SyncStateMachine owner;
	public Object result;
	public int label;

	public RenderSceneContinuation(SyncStateMachine syncStateMachine, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.owner = syncStateMachine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit flags a resume, so invoke reads state here and ignores the null argument.
		this.label |= Integer.MIN_VALUE;
		return this.owner.invoke(null, this);
	}
}
