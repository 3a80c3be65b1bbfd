package app.state2;

import app.analytics.CommonUtils;

import d3.LayoutScope;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Suspension frame for the static CommonUtils.collectFirstMainResult, so it holds no outer
 * instance. L$0 keeps a LayoutScope across suspension.
 */
public final class StateContinuation extends ContinuationImpl {
    public LayoutScope L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return CommonUtils.collectFirstMainResult(null, this);
    }

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }
}
