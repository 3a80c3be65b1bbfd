package app.redwood;

/**
 * Merges the latest render state, fps and quality into one RenderSettings value.
 */
public final class RenderConfigCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public int quality;
    public RenderState config;
    public int fps;

    public RenderConfigCombiner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object stateValue, Object fpsValue, Object qualityValue, Object completion) {
        RenderState renderState = (RenderState) stateValue;
        int fps = ((Number) fpsValue).intValue();
        int quality = ((Number) qualityValue).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        // A fresh instance per emission keeps the three captured values from being shared between
        // calls.
        RenderConfigCombiner renderConfigCombiner = new RenderConfigCombiner(4, continuation);
        renderConfigCombiner.config = renderState;
        renderConfigCombiner.fps = fps;
        renderConfigCombiner.quality = quality;
        return renderConfigCombiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RenderState renderState = this.config;
        int fps = this.fps;
        int quality = this.quality;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Argument order differs from the fields: quality comes first, then fps, then state.
        return new RenderSettings(quality, fps, renderState);
    }
}
