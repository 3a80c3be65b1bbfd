/*
 * Joins a render state, a frame rate and a quality into a RenderSettings value. b copies its three
 * inputs into a new instance with arity 4 and runs invokeSuspend straight away, which returns the
 * settings without suspending.
 */
package app.redwood;

public final class RenderConfigCombiner extends rh0.i_2 implements ai0.g_2 {
    public int quality;
    public RenderState config;
    public int fps;

    public RenderConfigCombiner(int arity, ph0.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object b(Object stateValue, Object fpsValue, Object qualityValue, Object completion) {
        RenderState renderState = (RenderState) stateValue;
        // Both numbers are cut down with intValue, so a fractional rate such as 29.97 becomes 29.
        int fps = ((Number) fpsValue).intValue();
        int quality = ((Number) qualityValue).intValue();
        ph0.c_2 continuation = (ph0.c_2) completion;
        RenderConfigCombiner renderConfigCombiner = new RenderConfigCombiner(4, continuation);
        renderConfigCombiner.config = renderState;
        renderConfigCombiner.fps = fps;
        renderConfigCombiner.quality = quality;
        return renderConfigCombiner.invokeSuspend(lh0.e0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RenderState renderState = this.config;
        int fps = this.fps;
        int quality = this.quality;
        qh0.a_2 suspended = qh0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(result);
        // The constructor takes quality first, then fps, then state, which is not the order b
        // receives them in.
        return new RenderSettings(quality, fps, renderState);
    }
}
