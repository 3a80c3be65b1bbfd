/*
 * Continuation for SwitchingFlowCollector.emit. On resume it stores the value in result, sets the
 * sign bit of label and calls emit(null, this), returning whatever emit returns.
 */
package app.network2;

import app.music2.SwitchingFlowCollector;

public final class UpdateContinuation extends rh0.c_2 {

    public Object result;

    public int label;

    public final SwitchingFlowCollector owner;

    public UpdateContinuation(
            SwitchingFlowCollector owner,
            ph0.c_2 completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
