/*
 * Holds the arguments of one WaveformView call, including a list, two start coordinates, an index,
 * a duration, an animation flag, and start and end callbacks. It repeats that call whenever invoke
 * receives a Composer. The Integer passed to invoke is only unboxed and its value is unused.
 */
package app.zenrevel;

import fj0.Unit;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import app.combinators.Modifier2;

import java.util.List;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

public final class RefreshAction implements Function2 {
    public final Modifier2 state;
    public final List items;
    public final double startX;
    public final double startY;
    public final int index;
    public final double duration;
    public final boolean animated;
    public final Function0 onStart;
    public final Function1 onEnd;
    public final int flagBits;

    /**
     * Arguments are stored positionally, so d goes to startX, d2 to startY, and d3 to duration.
     */
    public RefreshAction(Modifier2 modifier2, List list, double d, double d2, int i, double d3, boolean z, Function0 function0, Function1 callback, int i2) {
        this.state = modifier2;
        this.items = list;
        this.startX = d;
        this.startY = d2;
        this.index = i;
        this.duration = d3;
        this.animated = z;
        this.onStart = function0;
        this.onEnd = callback;
        this.flagBits = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Bit 0 is forced on before conversion, for example flagBits 4 becomes 5 and 5 stays 5.
        int changed = ComposeUpdater.changedFlags(this.flagBits | 1);
        SpeechSectionKt.WaveformView(this.state, this.items, this.startX, this.startY, this.index, this.duration, this.animated, this.onStart, this.onEnd, composer, changed);
        return Unit.a;
    }
}
