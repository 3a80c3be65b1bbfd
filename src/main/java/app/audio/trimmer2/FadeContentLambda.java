/*
 * Keeps every argument of one AudioTrimmerKt.FadeContent call and, when invoked with a composer,
 * calls FadeContent again with those same captured values. The int given as the second invoke
 * argument is unboxed and then ignored. The flags passed on come only from the stored changed
 * value, with its lowest bit set, run through p_2.H.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.o_2;
import app.runtime.p_2;

public final class FadeContentLambda implements Function2 {
    public final boolean flag;
    public final Function0 firstAction;
    public final int index;
    public final float size;
    public final long firstTime;
    public final long secondTime;
    public final long thirdTime;
    public final long fourthTime;
    public final long fifthTime;
    public final long sixthTime;
    public final Function0 secondAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function0 thirdAction;
    /**
     * Captured flag word and the only source of the flags handed to FadeContent, so the caller's
     * per-call int never reaches it.
     */
    public final int changed;

    public FadeContentLambda(boolean flag, Function0 firstAction, int index, float size, long firstTime, long secondTime, long thirdTime, long fourthTime, long fifthTime, long sixthTime, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, Function0 thirdAction, int changed) {
        this.flag = flag;
        this.firstAction = firstAction;
        this.index = index;
        this.size = size;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.fourthTime = fourthTime;
        this.fifthTime = fifthTime;
        this.sixthTime = sixthTime;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an o_2, or the cast throws before FadeContent runs.
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        int flags = p_2.H(this.changed | 1);
        // Arguments follow constructor order. The six long fields share one type, so swapping two
        // still compiles but hands FadeContent different times.
        AudioTrimmerKt.FadeContent(this.flag, this.firstAction, this.index, this.size, this.firstTime, this.secondTime, this.thirdTime, this.fourthTime, this.fifthTime, this.sixthTime, this.secondAction, this.firstCallback, this.secondCallback, this.thirdAction, composer, flags);
        return Unit.INSTANCE;
    }
}
