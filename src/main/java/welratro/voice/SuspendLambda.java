/*
 * Resumable state object for TransformingCollector.emit: it stores the resume result and calls
 * emit again with itself as the continuation.
 */
package welratro.voice;

import app.mapping.TransformingCollector;

import app.continuation.Continuation;

import app.continuation.impl.ContinuationImpl;

public final class SuspendLambda extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public SuspendLambda(TransformingCollector outer, Continuation completion) {
        super(completion);
        owner = outer;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        result = resultValue;
        // Sets only the top bit, so a label of 2 becomes 0x80000002; emit then gets null as its
        // value argument.
        label = label | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
