package quaverio;

import ai.generation.QuaveRioReferenceAudio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for selectVoiceOver. L$1 keeps the QuaveRioReferenceAudio, and result holds the
 * resumed value.
 */
public final class ThemeContinuation extends ContinuationImpl {

    public QuaveRioReferenceAudio L$1;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public ThemeContinuation(QuaveRioViewModel quaveRioViewModel,
                             kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; the other bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return QuaveRioViewModel.selectVoiceOver(this.this$0, null,
                this);
    }
}
