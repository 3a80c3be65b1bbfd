/*
 * Resume frame for Evaluator.evaluate, built like KEvaluatorContinuation. On resume it keeps the
 * result, sets the sign bit of label, and re-enters evaluate with null and this continuation.
 */
package app.musiclibrary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import welredor.Evaluator;

public final class KSourceContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final Evaluator owner;

    public KSourceContinuation(Evaluator evaluator, Continuation continuation) {
        super(continuation);
        this.owner = evaluator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluate(null, this);
    }
}
