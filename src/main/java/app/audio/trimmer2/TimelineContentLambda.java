/*
 * Stores the arguments of one AudioTrimmerKt.Timeline call and reissues that call with the
 * composer given to invoke. The flags passed on are always p_2.H(1), and the int given as the
 * second invoke argument is unboxed and ignored.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.runtime.o_2;
import app.runtime.p_2;

public final class TimelineContentLambda implements Function2 {
    public final long firstTime;
    public final long secondTime;
    public final long thirdTime;
    public final boolean flag;
    public final Function1 firstCallback;
    public final long fourthTime;
    public final long fifthTime;
    public final TrimmerGeometry geometry;
    public final TrimmerColors colors;
    public final Function2 content;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;

    /**
     * Callers pass a changed value here, but no field holds it, so it has no effect on the flags
     * sent to Timeline.
     */
    public TimelineContentLambda(long firstTime, long secondTime, long thirdTime, boolean flag, Function1 firstCallback, long fourthTime, long fifthTime, TrimmerGeometry geometry, TrimmerColors colors, Function2 content, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed) {
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.thirdTime = thirdTime;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.fourthTime = fourthTime;
        this.fifthTime = fifthTime;
        this.geometry = geometry;
        this.colors = colors;
        this.content = content;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an o_2, or the cast throws before Timeline runs.
        o_2 composer = (o_2) composerArg;
        ((Number) changedArg).intValue();
        int flags = p_2.H(1);
        // Order matters: the five long fields share a type, as do the four Function1 fields, so a
        // swap within either group still compiles but misroutes values.
        AudioTrimmerKt.Timeline(this.firstTime, this.secondTime, this.thirdTime, this.flag, this.firstCallback, this.fourthTime, this.fifthTime, this.geometry, this.colors, this.content, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, flags);
        return Unit.INSTANCE;
    }
}
