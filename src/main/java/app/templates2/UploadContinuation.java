/*
 * Resumes c5_2.q after a suspension. It stores the resume value and sets the sign bit of label
 * first.
 */
package app.templates2;

import com.google.android.gms.internal.measurement.c5_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public UploadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call passes false and null for every argument except this frame.
        return c5_2.q(false, null, null, null, null, this);
    }
}
