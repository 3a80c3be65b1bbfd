/*
 * Wraps a click action so that, unless skipHaptic is set, the view first performs a keyboard-tap
 * haptic and then the wrapped Function0 runs; both kind branches behave the same.
 */
package app.ui.lambdas;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HapticClickLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    public final View view;
    public final boolean skipHaptic;

    public HapticClickLambda(boolean skipHaptic, View view, Function0 action, int kind) {
        this.kind = kind;
        this.skipHaptic = skipHaptic;
        this.view = view;
        this.action = action;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The haptic comes before the action, so it fires even if the action then throws.
                if (!this.skipHaptic) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                }
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                if (!this.skipHaptic) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                }
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
