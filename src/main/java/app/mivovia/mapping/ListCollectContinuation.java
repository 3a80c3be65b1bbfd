package app.mivovia.mapping;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for MivoViaModelLoader.loadModels. Fields list and label keep that call's state
 * between suspension points.
 */
public final class ListCollectContinuation extends ContinuationImpl {
    public List list;
    public /* synthetic */ Object result;
    public final /* synthetic */ MivoViaModelLoader this$0;
    public int label;

    public ListCollectContinuation(MivoViaModelLoader mivoViaModelLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = mivoViaModelLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered loadModels that this is a resumption, not a fresh call
        // with real arguments.
        this.label |= Integer.MIN_VALUE;
        return MivoViaModelLoader.loadModels(this.this$0, null, null, this);
    }
}
