/*
 * Coroutine body that matches a VideoPlayer's playhead to a new window, capped at duration. It
 * compares the window with the start and end stored on the player by the previous run, then stores
 * the new ones. It shifts the playhead when both edges moved by the same amount and bounds it by
 * the window. When the playhead changes it pauses, seeks, and reports the window to the listener.
 * create and invoke rebuild the lambda with the same captured values for each launch.
 */
package app.audio.trimmer;

import app.analytics.CommonUtils;
import app.video.player.VideoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackPositionUpdater extends SuspendLambda implements Function2 {
    public final VideoPlayer state;
    public final Function2 listener;
    public final long duration;
    public final long position;
    public final long windowEnd;

    public PlaybackPositionUpdater(long duration, long position, long windowEnd, VideoPlayer videoPlayer, Function2 listener, Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
        this.position = position;
        this.windowEnd = windowEnd;
        this.state = videoPlayer;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaybackPositionUpdater(this.duration, this.position, this.windowEnd, this.state, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaybackPositionUpdater) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // windowEnd is added to position, so it acts as a length: duration 10000, position 2000
        // and windowEnd 5000 give 7000, while windowEnd 9000 is capped to 10000.
        long windowLimit = Math.min(this.duration, this.windowEnd + this.position);
        VideoPlayer videoPlayer = this.state;
        MutableStateFlow positionFlow = videoPlayer.positionFlow;
        long position = this.position;
        long lastPosition = videoPlayer.lastPosition;
        long delta = position - lastPosition;
        // The window moved as a whole, so the playhead moves along with it.
        boolean shifted = delta != 0 && windowLimit - videoPlayer.lastEnd == delta;
        // Both stored edges are overwritten before any seek, so the next run compares against this
        // window even when the playhead stays put.
        videoPlayer.lastPosition = position;
        videoPlayer.lastEnd = windowLimit;
        // Example: the last window was 1000 to 6000 and the new one is 2000 to 7000, so both edges
        // moved 1000. A playhead at 3000 becomes 4000, with bounds 2000 and 7000.
        long newPosition = CommonUtils.coerceInLong(shifted ? ((Number) positionFlow.getValue()).longValue() + delta : ((Number) positionFlow.getValue()).longValue(), position, windowLimit < position ? position : windowLimit);
        if (newPosition != ((Number) positionFlow.getValue()).longValue()) {
            videoPlayer.pauseIfPlaying();
            positionFlow.setValue(newPosition);
            videoPlayer.player.seekTo(5, newPosition);
        }
        // The listener is called only when duration did not cap the window, so a window ending
        // exactly at duration is not reported either.
        if (windowLimit != this.duration) {
            this.listener.invoke(new Long(this.position), new Long(windowLimit));
        }
        return Unit.INSTANCE;
    }
}
