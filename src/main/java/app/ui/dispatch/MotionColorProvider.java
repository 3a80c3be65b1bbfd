/*
 * Supplies a color for a MotionFragment on demand, choosing white or the n400_old color by a mode
 * fixed at construction.
 */
package app.ui.dispatch;

import com.lanrovo.redwood.toolbox.fragment.MotionFragment;
import com.lanrovo.jalvomex.R;

public final class MotionColorProvider implements kotlin.jvm.functions.Function0<Integer> {

    public final int colorMode;
    public final MotionFragment fragment;

    public MotionColorProvider(MotionFragment fragment, int colorMode) {
        this.colorMode = colorMode;
        this.fragment = fragment;
    }

    @Override
    public final Integer invoke() {
        // Mode 0 gives white and any other mode gives n400_old; requireContext throws if the
        // fragment has no context when this is called.
        switch (colorMode) {
            case 0:
                    int white =
                    this.fragment.requireContext().getColor(R.color.white);


                    return white;

            default:
                    int color =
                    this.fragment.requireContext().getColor(R.color.n400_old);


                    return color;

        }

    }
}
