/*
 * Lets selectVoiceOver resume on a QuaveRioViewModel. invokeSuspend stores the value it is given
 * and calls that static method again with null and this object.
 */
package quaverio;

import ai.generation.QuaveRioReferenceAudio;

import lj0.c_2;

/**
 * Frame for selectVoiceOver. L$1 keeps the QuaveRioReferenceAudio, and result holds the
 * resumed value.
 */
public final class ThemeContinuation extends c_2 {

    public QuaveRioReferenceAudio L$1;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public ThemeContinuation(QuaveRioViewModel quaveRioViewModel,
                             c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return QuaveRioViewModel.selectVoiceOver(this.this$0, null,
                this);
    }
}
