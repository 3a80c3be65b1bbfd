package app.tordevan;

import app.dispatch2.MviEvent;
import kotlin.Pair;

public abstract class EffectHandler implements MviEvent {
    /**
     * Derives a result pair from the given video generator state.
     */
    public abstract Pair handle(JalroBexState videoState);
}
