/*
 * Resumes LayoutMeasurer.measure after a suspension. It stores the resumed value, sets the sign
 * bit of label, and calls measure again with null and zero arguments and itself as the
 * continuation.
 */
package app.anchor;

import ai0.ValueCallback;
import d3.LayoutScope;
import rh0.Continuation;

public final class LayoutContinuation extends Continuation {
    public int label;
    public LayoutScope density;
    public ValueCallback scope;
    public Object result;

    public LayoutContinuation(ph0.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LayoutMeasurer.measure(null, 0L, null, this);
    }
}
