/*
 * Saved state for a suspended FlagHolder.load call: list and label persist between resumptions.
 */
package app.jobs;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks a
        // continuation re-entering its suspend function rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return FlagHolder.load(null, null, this);
    }
}
