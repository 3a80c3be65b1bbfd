/*
 * Resume state for fetchReferenceImageFromUrl, with a saved String in L$1 alongside label and
 * result.
 */
package quaverio;

import lj0.c_2;

public final class StringUpdateContinuation extends c_2 {

    public String L$1;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public StringUpdateContinuation(QuaveRioViewModel quaveRioViewModel,
                                    c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so label 0 becomes Integer.MIN_VALUE
        // before the method is re-entered with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReferenceImageFromUrl(null, this);
    }
}
