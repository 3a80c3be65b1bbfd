package app.timeline;

import com.lanrovo.core.models.RenderStatusDto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * status, attempts and renderStatus keep invoke's locals across suspension points.
 */
public final class RenderStatusContinuation extends ContinuationImpl {

	public final SyncStateMachine owner;
	public FlowCollector status;
	public Object result;
	public int attempts;
	public RenderStatusDto renderStatus;
	public int label;

	public RenderStatusContinuation(SyncStateMachine syncStateMachine, kotlin.coroutines.Continuation continuation) {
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
