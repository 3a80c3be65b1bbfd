/*
 * Function2 callback that draws one of two controls, selected by which constructor built it. The
 * fields are typed Object so both shapes can share them. Each constructor fixes kind, and invoke
 * casts target and source back to the types that constructor accepted, so kind and field types
 * must stay paired. The second invoke argument is unused, and Unit is returned.
 */
package app.navigation.genai;

import app.mediautil.CommonUtils;
import app.player2.ObservableExoPlayer;

import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.layout2.d4;

import app.color.n0_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ContentRenderer implements Function2 {
    public final long color;
    public final int flags;
    public final Object source;
    public final Object target;
    public final int kind;

    /**
     * Sets kind 0; the fourth int parameter is discarded.
     */
    public ContentRenderer(q_2 target, ObservableExoPlayer source, long color, int ignored, int flags) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.color = color;
        this.flags = flags;
    }

    public ContentRenderer(long color, n0_2 target, Function0 source, int flags) {
        this.kind = 1;
        this.color = color;
        this.target = target;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object nullable) {
        switch (this.kind) {
            case 0:
                {
                    q_2 target = (q_2) this.target;
                    ObservableExoPlayer source = (ObservableExoPlayer) this.source;
                    o_2 composer1 = (o_2) composer;
                    int changed = p_2.H(65);
                    CommonUtils.DrawVideoControls(target, source, this.color, composer1, changed, this.flags);
                    break;
                }
            // Reached only for kind 1, the only other value a constructor sets.
            default:
                {
                    n0_2 target = (n0_2) this.target;
                    Function0 source = (Function0) this.source;
                    o_2 composer1 = (o_2) composer;
                    // The low bit is forced on before the p_2.H call, e.g. flags 4 becomes 5.
                    int flagsValue = p_2.H(this.flags | 1);
                    d4.c(this.color, target, source, composer1, flagsValue);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
