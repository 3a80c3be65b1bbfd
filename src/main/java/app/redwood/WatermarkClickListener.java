/*
 * Click handler for a WatermarkRemoverFragment. Type 0 runs the fragment's primary action and any
 * other type its secondary action; either way x0 is then called on the fragment.
 */
package app.redwood;

import android.view.View;

import com.lanrovo.lanrovo.WatermarkRemoverFragment;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int type;
    public final WatermarkRemoverFragment fragment;

    public WatermarkClickListener(WatermarkRemoverFragment watermarkRemoverFragment, int type) {
        this.type = type;
        this.fragment = watermarkRemoverFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WatermarkRemoverFragment watermarkRemoverFragment = this.fragment;
                // The callback runs before x0, so an exception thrown by the callback means x0 is
                // not reached.
                watermarkRemoverFragment.onPrimaryAction.invoke();
                watermarkRemoverFragment.x0();
                return;
            default:
                WatermarkRemoverFragment watermarkRemoverFragment2 = this.fragment;
                watermarkRemoverFragment2.onSecondaryAction.invoke();
                watermarkRemoverFragment2.x0();
                return;
        }
    }
}
