package app.quaverio.ui3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Turns an Integer argument into a LayerRef launch. Ids 0, 1 and 2 use LayerRef kinds 0, 1 and 3;
 * any other id uses kind 5.
 */
public final class ActionDispatcher implements kotlin.jvm.functions.Function1 {

    public final int $r8$classId;
    public final CoroutineScope dispatcher;
    public final o0.y_2 scope;

    public ActionDispatcher(int i, CoroutineScope coroutineScope, o0.y_2 mediaRepository) {
        this.$r8$classId = i;
        this.dispatcher = coroutineScope;
        this.scope = mediaRepository;
    }


    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        switch ($r8$classId) {
            case 0:
                // Every branch passes the same two nulls and trailing 3. Only the LayerRef kind
                // differs.
                kotlinx.coroutines.BuildersKt.launch$default(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 0), 3, null);
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.BuildersKt.launch$default(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 1), 3, null);
                return Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.BuildersKt.launch$default(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 3), 3, null);
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch$default(this.dispatcher, null, null, new LayerRef(this.scope, intValue, null, 5), 3, null);
                return Unit.INSTANCE;
        }
    }
}
