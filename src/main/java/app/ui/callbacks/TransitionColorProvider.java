/*
 * Callback for a TransitionFragment whose index decides what invoke returns: a color int for 0 or
 * 1, and otherwise a new object built from the fragment's context.
 */
package app.ui.callbacks;

import android.content.Context;

import com.lanrovo.redwood.toolbox.fragment.TransitionFragment;
import com.lanrovo.jalvomex.R;

import app.functions.ActionCallback;

public final class TransitionColorProvider implements ActionCallback {
    public final int index;
    public final TransitionFragment fragment;

    public TransitionColorProvider(TransitionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                TransitionFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                // getColor returns an int, so it is autoboxed to Integer to satisfy the Object
                // return type.
                return context.getColor(R.color.white);
            case 1:
                TransitionFragment ctx = this.fragment;
                Context transitionContext = ctx.requireContext();
                return transitionContext.getColor(R.color.n400_old);
            default:
                Context context3 = this.fragment.requireContext();
                // Callers must not assume an Integer result, because this branch returns a
                // non-color object.
                return new com.google.android.material.datepicker.o_2(context3, 2);
        }
    }
}
