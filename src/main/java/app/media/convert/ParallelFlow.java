/*
 * Flow that combines its source flows through qi0.b_2.a. classId chooses which ArrayFactory
 * variant (2, 3 or 5) and which EmitConvertedItems variant (0, 1 or 2) are passed along with the
 * collector. A suspension marker from that call is returned as-is; any other result becomes Unit.
 */
package app.media.convert;

import app.actions.ArrayFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ParallelFlow implements Flow {
	public final int classId;
	public final Flow[] sources;

	public ParallelFlow(final Flow[] flowArray, final int typeId) {
		this.classId = typeId;
		this.sources = flowArray;
	}

	@Override
	public final Object collect(final FlowCollector collector, final Continuation continuation) {
		ArrayFactory arrayFactory;
		EmitConvertedItems function2;
		Flow[] flows;
		switch (this.classId) {
			case 0:
				flows = this.sources;
				arrayFactory = new ArrayFactory(flows, 2);
				function2 = new EmitConvertedItems(3, 0, null);
				break;
			case 1:
				flows = this.sources;
				arrayFactory = new ArrayFactory(flows, 3);
				function2 = new EmitConvertedItems(3, 1, null);
				break;
			// Every classId other than 0 and 1, including negatives, uses variants 5 and 2.
			default:
				flows = this.sources;
				arrayFactory = new ArrayFactory(flows, 5);
				function2 = new EmitConvertedItems(3, 2, null);
				break;
		}
		final Object object = qi0.b_2.a(arrayFactory, function2, continuation, collector, flows);
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}
}
