/*
 * Callback for a MotionFragment that returns a color int, boxed as Integer. The color is chosen by
 * index and resolved against the fragment's context.
 */
package app.ui.callbacks;

import com.lanrovo.redwood.toolbox.fragment.MotionFragment;
import com.lanrovo.jalvomex.R;

import app.functions.ActionCallback;

public final class MotionColorProvider implements ActionCallback {
    public final int index;
    public final MotionFragment fragment;

    public MotionColorProvider(MotionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields the white color resource and every other index yields n400_old, so only
        // two outcomes exist.
        switch (this.index) {
            case 0:
                MotionFragment fragment = this.fragment;
                int white = fragment.requireContext().getColor(R.color.white);
                return Integer.valueOf(white);
            default:
                MotionFragment fragment2 = this.fragment;
                int neutral = fragment2.requireContext().getColor(R.color.n400_old);
                return Integer.valueOf(neutral);
        }
    }
}
