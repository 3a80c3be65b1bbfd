/*
 * Continuation frame for a4_2.s. When resumed, it stores the result, sets the sign bit of label
 * and calls a4_2.s again with four null arguments and itself as the last. The session field holds
 * a TimelineManager.
 */
package app.tasks5;

import com.google.android.gms.internal.measurement.a4_2;

import app.timeline.TimelineManager;

import jj0.Continuation;

import lj0.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public TimelineManager session;
    public int label;

    public SessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return a4_2.s(null, null, null, null, this);
    }
}
