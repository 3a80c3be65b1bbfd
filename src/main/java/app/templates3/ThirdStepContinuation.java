/*
 * Suspension frame for SyncRepository.doSync. The parent continuation goes to the superclass.
 */
package app.templates3;

import continuations.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    public Object input;
    public int state;
    public final SyncRepository source;

    public ThirdStepContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state = this.state | Integer.MIN_VALUE;
        // Sets the sign bit of state, keeping its low bits, then re-enters doSync with null and
        // this frame.
        return this.source.doSync(null, this);
    }
}
