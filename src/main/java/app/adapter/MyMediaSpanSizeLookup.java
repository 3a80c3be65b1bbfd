/*
 * Gives grid span sizes for the MyMediaFragment list. The first item spans 3 while the current
 * state reports Partial permission, and every other item spans 1.
 */
package app.adapter;

import grid.SpanLookup;

import app.media.selection.MediaSuccessState;
import app.ui.throttle.ThrottleMode;

import com.lanrovo.redwood.media.view.MyMediaFragment;

public final class MyMediaSpanSizeLookup extends SpanLookup {
    public final MyMediaFragment fragment;

    public MyMediaSpanSizeLookup(MyMediaFragment myMediaFragment) {
        this.fragment = myMediaFragment;
        super(7, false);
    }

    @Override // grid.SpanLookup
    public final int getSpanSize(int i) {
        if (i == 0) {
            // The state flow's current value is read on each lookup, so the layout must be redone
            // after a state change for the first span to update. A null state falls through to
            // span 1.
            MediaSuccessState mediaSuccessState = (MediaSuccessState) this.fragment.getViewModel().uiState.stateFlow.getValue();
            ThrottleMode throttleMode = mediaSuccessState != null ? mediaSuccessState.permissionType : null;
            if (throttleMode == ThrottleMode.Partial) {
                return 3;
            }
        }
        return 1;
    }
}
