/*
 * Redraw callback for a SessionStateHolder. invoke casts its first argument to o_2, ignores the
 * second, and calls the owner's renderContent with the saved content and a key from p_2.H(7). Mode
 * 0 and every other mode run the same steps, and the call returns f0_2.a.
 */
package app.session2;

import fj0.f0_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

import uj0.a_2;
import uj0.e_2;

public final class RecompositionLambda implements e_2 {
    public final int mode;
    public final SessionStateHolder owner;
    public final a_2 content;

    /**
     * The third argument is not stored, so invoke never reuses the changed bits it was built with.
     */
    public RecompositionLambda(SessionStateHolder owner, a_2 content, int unused, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        o_2 composer2 = (o_2) composer;
        switch (this.mode) {
            case 0: {
                int key = p_2.H(7);
                owner.renderContent(content, composer2, key);
                break;
            }
            default: {
                int key = p_2.H(7);
                owner.renderContent(content, composer2, key);
                break;
            }
        }
        return f0_2.a;
    }
}
