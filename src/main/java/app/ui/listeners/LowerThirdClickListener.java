/*
 * Opens a duration dialog for the lower third of a screen: mode 0 edits its start and any other
 * mode its duration. Each branch derives the values it passes from the screen's video duration and
 * the other lower third value. It also passes a TimeSetListener whose mode decides which screen
 * property the chosen time updates.
 */
package app.ui.listeners;

import android.view.View;

import editor.ScreenEditState;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;
import com.lanrovo.jalvomex.R;
import kotlin.math.MathKt;

public final class LowerThirdClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final LowerThirdFragment fragment;
    public final ScreenEditState lowerThird;

    public LowerThirdClickListener(LowerThirdFragment fragment,
                                   ScreenEditState lowerThird, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.lowerThird = lowerThird;
    }

    @Override
    public final void onClick(View view) {
        ScreenEditState lowerThird = this.lowerThird;
        LowerThirdFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                Screen screen = lowerThird.screen;
                Integer extraVideoSecond = screen.getExtraVideoSecond();
                // A missing extra video second counts as 0.
                int extraSecond = extraVideoSecond != null ? extraVideoSecond.intValue() : 0;
                double videoDuration = screen.getSingleVideoAreaDuration();
                Integer lowerThirdDur = screen.getLowerThirdDuration();
                // The third argument is the video duration minus the lower third duration,
                // rounded, with a null duration counting as 0; for example, 12.6 minus 5 gives
                // 7.6, which rounds to 8.
                fragment.createDurationDialog(R.string.editor_lts_start, extraSecond,
                        MathKt.roundToInt(videoDuration
                        - (lowerThirdDur != null ? lowerThirdDur.intValue() : 0)), lowerThird,
                        new TimeSetListener(fragment, 1)).show();
                return;
            }
            default: {
                // The cast truncates, so 12.9 seconds becomes 12; with a start of 3 the logged
                // maximum is 9, and a null start counts as 0.
                int videoDurSeconds = (int) lowerThird.screen.getSingleVideoAreaDuration();
                Integer lowerThirdStart = lowerThird.screen.getLowerThirdStart();
                int byQty = videoDurSeconds - (lowerThirdStart != null ? lowerThirdStart.intValue() : 0);
                timber.log.Timber.d("Lower third max: " + byQty);
                fragment.createDurationDialog(R.string.editor_lts_duration, 0, byQty, lowerThird,
                        new TimeSetListener(fragment, 0)).show();
                return;
            }
        }
    }
}
