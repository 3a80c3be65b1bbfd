/*
 * Carries the resume state of processEditorImage: four saved values in L$0 to L$3, a label, and
 * the result. invokeSuspend re-enters that method with this object.
 */
package quaverio;

import ai.generation.MivoViaModel;
import ai.generation.TextToImageHistoryItem;

import com.lanrovo.feature.quaverio.model.QuaveRioMode;

import lj0.c_2;

public final class ImageEditorContinuation extends c_2 {

    public MivoViaModel L$0;
    public QuaveRioMode.AnimateEditorImage L$1;
    public TextToImageHistoryItem L$2;
    public QuaveRioMode.AnimateEditorImage.ImageSource L$3;
    public int label;
    public Object result;
    public final /* synthetic */ QuaveRioViewModel this$0;

    public ImageEditorContinuation(QuaveRioViewModel quaveRioViewModel,
                                   c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = quaveRioViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, and the lower bits stay as they were, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return QuaveRioViewModel.processEditorImage(this.this$0, null,
                this);
    }
}
