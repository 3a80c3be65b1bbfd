/*
 * Resumes c5_2.p after a suspension. When that call completes without suspending, its value is
 * wrapped in a kotlin Result.
 */
package app.templates2;

import com.google.android.gms.internal.measurement.c5_2;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = c5_2.p(null, this);
        // The suspended marker is passed through unchanged so the caller also suspends. Any other
        // value is boxed in a Result before it is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = obj;
        } else {
            obj2 = new Result(obj);
        }
        return obj2;
    }
}
