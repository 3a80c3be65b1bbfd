/*
 * Reacts to a boolean switch in three steps: it stores the value in toggledState, then adjusts
 * offsetState, and then notifies onToggle with the same value.
 */
package app.audio.trimmer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ToggleStateCallback implements Function1 {
    public final MutableState toggledState;
    public final long first;
    public final long second;
    public final boolean clearWhenOff;
    public final Function1 onToggle;
    public final MutableState offsetState;

    public ToggleStateCallback(MutableState toggledState, long first, long second, boolean clearWhenOff, Function1 onToggle, MutableState offsetState) {
        this.toggledState = toggledState;
        this.first = first;
        this.second = second;
        this.clearWhenOff = clearWhenOff;
        this.onToggle = onToggle;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.toggledState.setValue(Boolean.valueOf(booleanValue));
        if (booleanValue) {
            // Switching on stores first minus second without clamping: 5000 and 2000 give 3000,
            // while 2000 and 5000 give -3000.
            this.offsetState.setValue(Long.valueOf(this.first - this.second));
        } else if (this.clearWhenOff) {
            this.offsetState.setValue(null);
        }
        this.onToggle.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
