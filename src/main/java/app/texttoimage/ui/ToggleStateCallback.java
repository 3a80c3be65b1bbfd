package app.texttoimage.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Toggle handler that records the new value, updates the second state, and then passes the same
 * value to the callback.
 */
public final class ToggleStateCallback implements Function1 {
    public final MutableState mutableState;
    public final long num;
    public final long num2;
    public final boolean clearWhenOff;
    public final Function1 callback;
    public final MutableState mutableState2;

    public ToggleStateCallback(MutableState mutableState, long num, long num2, boolean clearWhenOff, Function1 callback, MutableState mutableState2){
        this.mutableState=mutableState;this.num= num;this.num2=num2;this.clearWhenOff=clearWhenOff;this.callback=callback;this.mutableState2=mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // The first state is written before the callback runs, so the callback sees the new value.
        this.mutableState.setValue(Boolean.valueOf(booleanValue));
        MutableState mutableState = this.mutableState2;
        // When switched on store the difference, when off optionally reset it
        if (booleanValue) {
            // Stored as a boxed Long. For example, num 500 and num2 200 store 300. The subtraction
            // wraps on overflow.
            mutableState.setValue(this.num - this.num2);
        } else if (this.clearWhenOff) {
            // When switched off with clearWhenOff false, the second state keeps its last value.
            mutableState.setValue(null);
        }
        this.callback.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
