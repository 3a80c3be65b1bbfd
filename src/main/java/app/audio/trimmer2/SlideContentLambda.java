/*
 * Captures the arguments of one AudioTrimmerKt.SlideContent call and repeats that call with the
 * composer given to invoke. The int given as the second invoke argument is unboxed and ignored.
 * Two flag words are passed on, both read from fields set at construction.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.o_2;
import app.runtime.p_2;

public final class SlideContentLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final float size;
    public final long firstTime;
    public final long secondTime;
    public final long thirdTime;
    public final long fourthTime;
    public final long fifthTime;
    public final Function0 thirdAction;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;
    /**
     * Second flag word for SlideContent. Unlike changed, it goes through p_2.H without its lowest
     * bit being set.
     */
    public final int changed1;

    public SlideContentLambda(Function0 firstAction, Function0 secondAction, float size, long firstTime, long secondTime, long thirdTime, long fourthTime, long fifthTime, Function0 thirdAction, Function1 firstCallback, Function1 secondCallback, int changed, int changed1) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.size = size;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.fourthTime = fourthTime;
        this.fifthTime = fifthTime;
        this.thirdAction = thirdAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an o_2, or the cast throws before SlideContent runs.
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        int flags = p_2.H(this.changed | 1);
        int flags1 = p_2.H(this.changed1);
        // The five long fields go in declaration order, and because they share a type, swapping
        // two compiles but changes which time SlideContent receives.
        AudioTrimmerKt.SlideContent(this.firstAction, this.secondAction, this.size, this.firstTime, this.secondTime, this.thirdTime, this.fourthTime, this.fifthTime, this.thirdAction, this.firstCallback, this.secondCallback, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
