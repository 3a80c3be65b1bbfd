/*
 * Keeps a Function2 and four floats for ProgressStages.animateProgress across suspensions.
 * invokeSuspend stores the result in f$0, sets the sign bit of label and re-enters animateProgress
 * with 0.0f, null and this frame.
 */
package loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class LoadingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public float F$3;
    public Function2 L$0;
    public Object f$0;
    public int label;
    public float F$0;
    public float F$1;
    public float F$2;
    public final ProgressStages this$0;

    public LoadingContinuation(ProgressStages progressStages, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = progressStages;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return ProgressStages.animateProgress(this.this$0, 0.0f, null, this);
    }
}
