package app.anchor;

import kotlin.jvm.functions.Function1;
import d3.LayoutScope;
import kotlin.coroutines.Continuation;

public final class LayoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public LayoutScope density;
    public Function1 scope;
    public Object result;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label with its sign bit and re-enters LayoutMeasurer.measure with this frame.
        this.label |= Integer.MIN_VALUE;
        return LayoutMeasurer.measure(null, 0L, null, this);
    }
}
