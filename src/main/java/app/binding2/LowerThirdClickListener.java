/*
 * Click handler for a LowerThirdFragment that opens a minutes/seconds duration dialog for the
 * screen in its ScreenViewState. Variant 0 edits the lower third's start, and any other variant
 * edits its duration. Each passes a LowerThirdTimeCallback with the other variant number, and that
 * callback dispatches the picked time.
 */
package app.binding2;

import android.view.View;

import app.dispatch8.LowerThirdFactory;
import app.editor.project.ScreenViewState;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;
import com.lanrovo.jalvomex.R;

import util.CollectionUtils;

public final class LowerThirdClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final LowerThirdFragment f$0;
    public final ScreenViewState f$1;

    public LowerThirdClickListener(LowerThirdFragment lowerThirdFragment, ScreenViewState screenViewState, int i) {
        this.$r8$classId = i;
        this.f$0 = lowerThirdFragment;
        this.f$1 = screenViewState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        // Shared default, so a null lower-third duration (variant 0) or a null start (other
        // variants) counts as zero.
        int lowerThirdValue = 0;
        ScreenViewState screenViewState = this.f$1;
        LowerThirdFragment this$0 = this.f$0;
        switch (i) {
            case 0:
                LowerThirdFactory factory = LowerThirdFragment.FACTORY;
                Screen screen = screenViewState.screen;
                Integer extraVideoSecond = screen.getExtraVideoSecond();
                // A missing extra-seconds value starts the picker at 0.
                int intValue = extraVideoSecond != null ? extraVideoSecond.intValue() : 0;
                double singleVideoAreaDuration = screen.getSingleVideoAreaDuration();
                Integer lowerThirdDuration = screen.getLowerThirdDuration();
                if (lowerThirdDuration != null) {
                    lowerThirdValue = lowerThirdDuration.intValue();
                }
                // The upper limit is the area duration minus the lower-third duration, put through
                // wj0.a_2.x. For example, a 30.0 s area with a 5 s lower third gives 25.0 before
                // that call.
                this$0.createDurationDialog(R.string.editor_lts_start, intValue, wj0.a_2.x(singleVideoAreaDuration - lowerThirdValue), screenViewState, new LowerThirdTimeCallback(this$0, 1)).show();
                return;
            default:
                LowerThirdFactory factory2 = LowerThirdFragment.FACTORY;
                // The cast truncates the double, so 12.9 seconds becomes 12.
                int singleVideoAreaDuration2 = (int) screenViewState.screen.getSingleVideoAreaDuration();
                Integer lowerThirdStart = screenViewState.screen.getLowerThirdStart();
                if (lowerThirdStart != null) {
                    lowerThirdValue = lowerThirdStart.intValue();
                }
                // The upper limit for the duration is the time left after the start. For example,
                // a 12 s area with start 4 gives 8.
                final int i2 = singleVideoAreaDuration2 - lowerThirdValue;
                // Logs the computed upper limit before the dialog opens.
                gn0.d_2.a.b(CollectionUtils.concat(i2, "Lower third max: "));
                this$0.createDurationDialog(R.string.editor_lts_duration, 0, i2, screenViewState, new LowerThirdTimeCallback(this$0, 0)).show();
                return;
        }
    }
}
