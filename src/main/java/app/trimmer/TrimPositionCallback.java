/*
 * One-argument callback that takes a Double and drives the trimmer fragment's player and position
 * flow, with kind choosing the branch. Kinds 0 and 1 scale the value by 1000 into a new start or
 * end of the trim range and then call s0 on the player. Kind 2 publishes the value unchanged to
 * positionFlow. Any other kind divides it by 1000, publishes that, and refreshes the current-time
 * label; every branch returns Unit.
 */
package app.trimmer;

import app.playback.events.j0_2;

import app.config.Config;

import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.stock.q1_2;

public final class TrimPositionCallback implements Function1 {
    public final int kind;
    public final VideoTrimmerFragment fragment;

    public TrimPositionCallback(VideoTrimmerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoTrimmerFragment videoTrimmerFragment = this.fragment;
        // A non-Double argument fails here with ClassCastException before any branch runs.
        Double d = (Double) obj;
        switch (i) {
            case 0:
                double doubleValue = d.doubleValue();
                Config config = VideoTrimmerFragment.CONFIG;
                // Only the start is given and the end is null; e.g. 1.25 becomes
                // wj0.a_2.z(1250.0).
                VideoTrimmerFragment.applyTrimRange(videoTrimmerFragment, videoTrimmerFragment.getPlayer(), wj0.a_2.z(1000.0d * doubleValue), null, 2);
                videoTrimmerFragment.getPlayer().s0();
                return unit;
            case 1:
                double doubleValue2 = d.doubleValue();
                Config config2 = VideoTrimmerFragment.CONFIG;
                // Mirror of the start case: start is null, the scaled value becomes the end, and
                // the last argument is 1 instead of 2.
                VideoTrimmerFragment.applyTrimRange(videoTrimmerFragment, videoTrimmerFragment.getPlayer(), null, wj0.a_2.z(1000.0d * doubleValue2), 1);
                videoTrimmerFragment.getPlayer().s0();
                return unit;
            case 2:
                // Dereferencing d makes a null argument throw NullPointerException before
                // positionFlow is written.
                d.getClass();
                q1_2 mutableStateFlow = videoTrimmerFragment.positionFlow;
                mutableStateFlow.getClass();
                mutableStateFlow.m(null, d);
                return unit;
            default:
                double doubleValue3 = d.doubleValue();
                Config config3 = VideoTrimmerFragment.CONFIG;
                j0_2 item = videoTrimmerFragment.getPlayer().x();
                // When x() returns no item, neither the flow nor the label changes.
                if (item != null) {
                    long j = item.e.a;
                    double d2 = doubleValue3 / 1000.0d;
                    q1_2 mutableStateFlow2 = videoTrimmerFragment.positionFlow;
                    mutableStateFlow2.getClass();
                    mutableStateFlow2.m(null, Double.valueOf(d2));
                    // A negative position shows 0.0 instead of item.e.a / 1000.0 plus the
                    // position; e.g. item.e.a of 5000 and a value of 2500 give d2 = 2.5 and text
                    // for 5.0 + 2.5 = 7.5.
                    String timeText = bk0.v_2.f(!(d2 < 0.0d) ? j / 1000.0d + d2 : 0.0d);
                    videoTrimmerFragment.getBinding().controls.timeBar.currentTime.setText(timeText);
                }
                return unit;
        }
    }
}
