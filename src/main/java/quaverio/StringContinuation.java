/*
 * Resume state for loadReferenceImage, keeping a String in L$1, a label, and the result.
 */
package quaverio;

import lj0.c_2;

public final class StringContinuation extends c_2 {

    public String L$1;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public StringContinuation(QuaveRioViewModel quaveRioViewModel,
                              c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 3 becomes -2147483645 here, and loadReferenceImage then receives null and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadReferenceImage(null, this);
    }
}
