/*
 * Keeps the resume state of processAnimate for a QuaveRioViewModel: the Animate mode in L$0, a
 * label, and the last result.
 */
package quaverio;

import com.lanrovo.feature.quaverio.model.QuaveRioMode;

import lj0.c_2;

public final class AnimateContinuation extends c_2 {

    public QuaveRioMode.Animate L$0;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public AnimateContinuation(QuaveRioViewModel quaveRioViewModel,
                               c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits, so label 1 becomes -2147483647 before
        // processAnimate receives this object.
        this.label |= Integer.MIN_VALUE;
        return QuaveRioViewModel.processAnimate(this.this$0, null,
                this);
    }
}
