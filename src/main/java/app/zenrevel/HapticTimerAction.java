/*
 * Click handler that gives haptic feedback and then toggles a TrimmerState. If the enabled state
 * is true it pauses. Otherwise it seeks to delaySeconds, converted to milliseconds, and plays.
 */
package app.zenrevel;

import android.view.View;

import fj0.Unit;

import trimmer.TrimmerState;

import uj0.Function0;

import app.coroutine2.MutableState;
import app.coroutine2.State;

public final class HapticTimerAction implements Function0 {
    public final View view;
    public final TrimmerState timer;
    public final double delaySeconds;
    public final State enabled;

    public HapticTimerAction(View view, TrimmerState timer, double delaySeconds, MutableState enabled) {
        this.view = view;
        this.timer = timer;
        this.delaySeconds = delaySeconds;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        TrimmerState timerState = this.timer;
        double d = this.delaySeconds;
        State enabledState = this.enabled;

        // Feedback fires on every invoke, before the state is read.
        view.performHapticFeedback(3);
        // The value is read at click time, not at construction, and a null or non-Boolean value
        // throws here.
        boolean enabled = (boolean)enabledState.getValue();
        if (enabled) {
            timerState.pause();
        } else {
            // The cast truncates toward zero, for example 1.5 gives 1500 and 0.0004 gives 0.
            long delayMs = (long)(d * 1000.0);
            // Seeking comes before play, so playback starts at the delay rather than at the old
            // position.
            timerState.seekTo(delayMs);
            timerState.play();
        }
        return Unit.a;
    }
}
