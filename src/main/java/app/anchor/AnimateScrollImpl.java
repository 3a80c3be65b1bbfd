/*
 * Runs a scroll animation by calling CoroutineLauncher.withContext with the fixed default
 * AnimationSpec as the context and a Codec that carries the target value, this instance and the
 * delta consumer.
 */
package app.anchor;

import app.player5.ScrollScope;
import mi0.CoroutineLauncher;
import ph0.Continuation;

public final class AnimateScrollImpl implements MusicListAdapter {
    public ScrollScope scrollScope;
    public final AnimationSpec animationSpec = AnimationDefaults.DEFAULT_SPEC;

    public AnimateScrollImpl(ScrollScope scrollScope) {
        this.scrollScope = scrollScope;
    }

    @Override
    public final Object animate(DeltaConsumer deltaConsumer, float f, Continuation continuation) {
        return CoroutineLauncher.withContext(
            this.animationSpec,
            new Codec(f, this, deltaConsumer, null),
            continuation
        );
    }
}
