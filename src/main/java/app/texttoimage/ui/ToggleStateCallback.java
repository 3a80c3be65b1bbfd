package app.texttoimage.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Toggle handler that records the new value, updates the second state, and then passes the same
 * value to the callback.
 */
public final class ToggleStateCallback implements Function1 {
    public final MutableState toggledState;
    public final long first;
    public final long second;
    public final boolean clearWhenOff;
    public final Function1 onToggle;
    public final MutableState offsetState;

    public ToggleStateCallback(MutableState toggledState, long first, long second, boolean clearWhenOff, Function1 onToggle, MutableState offsetState){
        this.toggledState=toggledState;this.first= first;this.second=second;this.clearWhenOff=clearWhenOff;this.onToggle=onToggle;this.offsetState=offsetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // The first state is written before the callback runs, so the callback sees the new value.
        this.toggledState.setValue(Boolean.valueOf(booleanValue));
        // When switched on store the difference, when off optionally reset it
        if (booleanValue) {
            // Stored as a boxed Long. For example, first 500 and second 200 store 300. The subtraction
            // wraps on overflow.
            this.offsetState.setValue(this.first - this.second);
        } else if (this.clearWhenOff) {
            // When switched off with clearWhenOff false, the second state keeps its last value.
            this.offsetState.setValue(null);
        }
        this.onToggle.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
