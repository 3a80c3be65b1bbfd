/*
 * Two-argument callback that takes minutes and seconds from a duration dialog and dispatches an
 * AddAreaAction for the editor view model's project. The total is minutes*60+seconds. Variant 0
 * passes 0 as the action's last argument, and any other variant passes 1.
 */
package app.binding2;

import app.dispatch8.LowerThirdFactory;
import app.editor.ExportViewModel;
import app.editor.screens.AddAreaAction;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;

public final class LowerThirdTimeCallback implements uj0.e_2 {
    public final int $r8$classId;
    public final LowerThirdFragment f$0;

    public LowerThirdTimeCallback(LowerThirdFragment lowerThirdFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = lowerThirdFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.$r8$classId;
        fj0.f0_2 n = fj0.f0_2.a;
        LowerThirdFragment lowerThirdFragment = this.f$0;
        switch (i) {
            case 0:
                LowerThirdFactory factory = LowerThirdFragment.FACTORY;
                ExportViewModel editorViewModel = lowerThirdFragment.getEditorViewModel();
                // 2 minutes and 15 seconds gives 135. Both arguments must be non-null Integers, or
                // the cast or the unboxing throws.
                editorViewModel.dispatch(new AddAreaAction(editorViewModel.projectId, (((Integer) p0).intValue() * 60) + ((Integer) p1).intValue(), 0));
                return n;
            default:
                LowerThirdFactory factory2 = LowerThirdFragment.FACTORY;
                ExportViewModel editorViewModel2 = lowerThirdFragment.getEditorViewModel();
                editorViewModel2.dispatch(new AddAreaAction(editorViewModel2.projectId, (((Integer) p0).intValue() * 60) + ((Integer) p1).intValue(), 1));
                return n;
        }
    }
}
