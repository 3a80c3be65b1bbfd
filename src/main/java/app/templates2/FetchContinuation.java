/*
 * Resumes CategorySync.syncCategories after a suspension. It stores the resume value and re-enters
 * that method with null arguments, passing itself as the continuation.
 */
package app.templates2;

import com.google.android.gms.internal.measurement.CategorySync;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells CategorySync.syncCategories that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Any state needed to continue has to be read from this frame, because every other
        // argument is null.
        return CategorySync.syncCategories(null, null, null, null, null, null, null, this);
    }
}
