/*
 * No-argument action that passes the opposite of a captured checked value to a one-argument
 * callback. ToggleNode uses it, with mode 0, as its click action.
 */
package ui.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements Function0 {

        public final Function1 callback;
        public final boolean checked;
        public final int mode;

        public NegatedToggleAction(int mode, Function1 callback, boolean checked) {
                this.mode = mode;
                this.callback = callback;
                this.checked = checked;
                }

@Override
public final Object invoke() {
Boolean negated;
// Both branches do the same thing: if checked is true, the callback receives false, and if false
// it receives true. Both then return Unit. Because checked is final, every call passes the same
// value.
switch (mode) {
        default:
                negated = !checked;
                Function1 localCallback = callback;
                localCallback.invoke(negated);
                return Unit.INSTANCE;
        case 0:
                negated = !checked;
                callback.invoke(negated);
                return Unit.INSTANCE;
        }
}
}
