/*
 * Resume frame for Evaluator.evaluate. When resumed, it stores the incoming result, sets the sign
 * bit of label, and calls evaluate again with a null first argument and itself as the
 * continuation.
 */
package app.musiclibrary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import welredor.Evaluator;

public final class KEvaluatorContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final Evaluator owner;

    public KEvaluatorContinuation(Evaluator evaluator, Continuation continuation) {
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
