/*
 * Returns a value for a TransitionFragment on each invoke, chosen by a mode fixed at construction;
 * the result type depends on the mode, so callers receive an Object.
 */
package app.ui.dispatch;

import android.content.Context;

import com.lanrovo.redwood.toolbox.fragment.TransitionFragment;
import com.lanrovo.jalvomex.R;

public final class TransitionColorProvider implements uj0.a_2 {

    public final int colorMode;
    public final TransitionFragment fragment;

    public TransitionColorProvider(TransitionFragment fragment, int colorMode) {
        this.colorMode = colorMode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives the white color, 1 gives the n400_old color, and any other mode gives a new
        // o_2 built from the fragment's l0() context and 2.
        switch (colorMode) {
            case 0:
                int white =
                    this.fragment.l0().getColor(R.color.white);


                    return white;

                case 1:
                    int grayColor =
                    this.fragment.l0().getColor(R.color.n400_old);


                    return grayColor;

            default:
                Context context =
                    this.fragment.l0();

                return new com.google.android.material.datepicker.o_2(context, 2);
        }

    }
}
