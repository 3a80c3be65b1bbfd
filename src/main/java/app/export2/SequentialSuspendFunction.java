/*
 * A Flow over a fixed array of step flows. collect hands the collector, the continuation, a
 * StepSource and a StepConfig both chosen by mode, and the steps to pk0.b_2.a. When that call
 * returns COROUTINE_SUSPENDED the marker is passed up so the caller waits; any other value is
 * replaced by Unit.INSTANCE.
 */
package app.export2;

import app.redwood.ui.StepSource;
import fj0.Unit;
import jj0.Continuation;
import kj0.CoroutineSingletons;
import app.stock.Flow;
import app.stock.FlowCollector;

public final class SequentialSuspendFunction implements Flow {
    public final int mode;
    public final Flow[] steps;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Any mode other than 0 or 1 takes the default branch.
        switch (this.mode) {
            case 0:
                Object runSequence = pk0.b_2.a(continuation, flowCollector, new StepSource(this.steps, 2), new StepConfig(3, 0, null), this.steps);
                return runSequence == CoroutineSingletons.COROUTINE_SUSPENDED ? runSequence : Unit.INSTANCE;
            case 1:
                Object runSequence2 = pk0.b_2.a(continuation, flowCollector, new StepSource(this.steps, 3), new StepConfig(3, 1, null), this.steps);
                return runSequence2 == CoroutineSingletons.COROUTINE_SUSPENDED ? runSequence2 : Unit.INSTANCE;
            default:
                Object runSequence3 = pk0.b_2.a(continuation, flowCollector, new StepSource(this.steps, 5), new StepConfig(3, 2, null), this.steps);
                return runSequence3 == CoroutineSingletons.COROUTINE_SUSPENDED ? runSequence3 : Unit.INSTANCE;
        }
    }

    public SequentialSuspendFunction(Flow[] flowArr, int mode) {
        this.mode = mode;
        this.steps = flowArr;
    }
}
