/*
 * Handles a boolean toggle in three steps: it writes the new value into toggledState, then updates
 * one of two other states based on that value, and finally passes the value on to onToggle. A true
 * value writes a Boolean into otherState. A false value sets clearedState to null and leaves
 * otherState alone. The stored variant changes only the Boolean written to otherState. The sibling
 * classes in this package also use a variant field to pick a branch.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter implements Function1 {
    public final MutableState toggledState;
    public final MutableState otherState;
    public final MutableState clearedState;
    public final Function1 onToggle;
    /**
     * Picks the branch in invoke: 0, 1 and any other value each have a branch, and 1 and all other
     * values take the same steps.
     */
    public final int variant;

    public BooleanStateSetter(MutableState toggledState, MutableState otherState, MutableState clearedState, Function1 onToggle, int variant) {
        this.variant = variant;
        this.toggledState = toggledState;
        this.otherState = otherState;
        this.clearedState = clearedState;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // resetValue stays false. It is the value variant 0 writes to otherState.
        boolean resetValue = false;
        // variant 0 resets the other flag when switched on, every other variant sets it
        if (variant != 0) {
            if (variant != 1) {
                // The argument must be a non-null Boolean, or the cast or unboxing throws before
                // any state is written.
                boolean checked = ((Boolean) obj).booleanValue();
                this.toggledState.setValue(Boolean.valueOf(checked));
                if (checked) {
                    this.otherState.setValue(Boolean.TRUE);
                } else {
                    this.clearedState.setValue(null);
                }
                // onToggle runs only after the states are written, so a listener that reads those
                // states sees the values just set.
                this.onToggle.invoke(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            }
            boolean checked = ((Boolean) obj).booleanValue();
            this.toggledState.setValue(Boolean.valueOf(checked));
            if (checked) {
                this.otherState.setValue(Boolean.TRUE);
            } else {
                this.clearedState.setValue(null);
            }
            this.onToggle.invoke(Boolean.valueOf(checked));
            return Unit.INSTANCE;
        }
        boolean checked = ((Boolean) obj).booleanValue();
        this.toggledState.setValue(Boolean.valueOf(checked));
        if (checked) {
            this.otherState.setValue(Boolean.valueOf(resetValue));
        } else {
            this.clearedState.setValue(null);
        }
        this.onToggle.invoke(Boolean.valueOf(checked));
        return Unit.INSTANCE;
    }
}
