/*
 * Captures every argument that AnimationFragment.AnimationBody needs and replays them when called
 * with a composer. This turns a stored set of inputs into a two-argument callback that renders the
 * body.
 */
package app.animate.ui;

import fj0.f0_2;

import app.combinators.q_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class AnimationBodyLambda implements uj0.e_2 {

    public final uj0.a_2 onConfirm;

    public final boolean active;
    public final uj0.a_2 onAction;
    public final q_2 modifier;
    public final int value;
    public final boolean selected;
    public final boolean enabled;

    public AnimationBodyLambda(q_2 modifier, boolean enabled, boolean selected, int value, boolean active, uj0.a_2 onAction, uj0.a_2 onConfirm, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.value = value;
        this.active = active;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied into locals in the exact order AnimationBody takes them, because its
        // parameters are positional.
        q_2 modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        int value = this.value;
        boolean active = this.active;
        uj0.a_2 onAction = this.onAction;
        uj0.a_2 onConfirm = this.onConfirm;
        // The first argument is cast to the composer type o_2. The second argument is not read,
        // and p_2.H(7) is passed as the final parameter instead.
        AnimationFragment.AnimationBody(modifier, enabled, selected, value, active, onAction, onConfirm, (o_2) obj, p_2.H(7));
        return f0_2.a;
    }

}
