/*
 * Resume state for estimateAudioDuration, holding only a label and the result, with no saved
 * locals.
 */
package quaverio;

import lj0.c_2;

public final class UpdateContinuation extends c_2 {

    public Object result;
    public int label;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public UpdateContinuation(QuaveRioViewModel quaveRioViewModel,
                              c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 becomes -2147483646, and the static method is then called with null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return QuaveRioViewModel.estimateAudioDuration(this.this$0, null,
                this);
    }
}
