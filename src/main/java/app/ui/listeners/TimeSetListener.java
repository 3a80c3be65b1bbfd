/*
 * Receives a minutes and seconds pair from the lower third duration dialog, converts it to total
 * seconds and dispatches a ScreenPropertyAction for the fragment's current screen. The mode
 * decides the action's last argument: 0 for mode 0, and 1 for any other mode.
 */
package app.ui.listeners;

import app.editor4.ScreenPropertyAction;
import kotlin.jvm.functions.Function2;
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment;
import editor.ScreenEditTabViewModel;
import com.lanrovo.videoeditor.ui.screen.single.LowerThirdFragment;
import kotlin.Unit;

public final class TimeSetListener implements Function2 {
    public final int mode;
    public final LowerThirdFragment fragment;

    public TimeSetListener(LowerThirdFragment fragment,
                           int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object minute, Object sec) {
        // Both arguments must be Integer, and any other type or null throws before anything is
        // dispatched.
        return this.invoke(((Integer) minute).intValue(), ((Integer) sec).intValue());
    }

    public final Object invoke(int min, int sec) {
        Unit unit = Unit.INSTANCE;
        ScreenEditTabFragment fragment = this.fragment;
        // For example, 2 minutes and 15 seconds give 135.
        int total = min * 60 + sec;
        switch(this.mode) {
            case 0: {
                ScreenEditTabViewModel viewModel = fragment.getTabState();
                viewModel.dispatchAction(new ScreenPropertyAction(viewModel.getScreenId(), total, 0));
                break;
            }
            default: {
                ScreenEditTabViewModel viewModel = fragment.getTabState();
                viewModel.dispatchAction(new ScreenPropertyAction(viewModel.getScreenId(), total, 1));
                break;
            }
        }

        return unit;
    }
}
