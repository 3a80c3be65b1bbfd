package app.redwood;

import app.music2.SwitchingFlowCollector;

/**
 * Suspended state for SwitchingFlowCollector.g, with a label, a result slot and the collector to
 * call back.
 */
public final class StepContinuationR extends rh0.c_2 {
    public int label;
    public Object result;
    public final SwitchingFlowCollector collector;

    public StepContinuationR(SwitchingFlowCollector switchingFlowCollector, ph0.c_2 continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value, sets the sign bit of label and re-enters g on the collector,
        // passing null and this object.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.g(null, this);
    }
}
