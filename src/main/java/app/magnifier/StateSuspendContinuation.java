/*
 * Continuation frame for TextFieldState.observeChanges: it stores the resumed value and calls that
 * method again with itself, which lets the method use label and result to continue.
 */
package app.magnifier;

import lj0.ContinuationImpl;

public final class StateSuspendContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final TextFieldState state;
    
    public StateSuspendContinuation(final TextFieldState state, final ContinuationImpl continuation) {
        super(continuation);
        this.state = state;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // flags the call as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.state.observeChanges(this);
    }
}
