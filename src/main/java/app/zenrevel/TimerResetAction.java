/*
 * Resets a TrimmerState by pausing it and moving it to delaySeconds converted to milliseconds,
 * without resuming playback.
 */
package app.zenrevel;

import fj0.Unit;

import trimmer.TrimmerState;

import uj0.Function0;

public final class TimerResetAction implements Function0 {
    public final TrimmerState timer;
    public final double delaySeconds;

    public TimerResetAction(TrimmerState timer, double delaySeconds) {
        this.timer = timer;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final Object invoke() {
        TrimmerState timerState = this.timer;
        double d = this.delaySeconds;
        // Pausing first leaves the timer stopped at the new position after the seek.
        timerState.pause();
        // The cast truncates toward zero, for example 2.25 gives 2250.
        long delayMs = (long)(d * 1000.0);
        timerState.seekTo(delayMs);
        return Unit.a;
    }
}
