/*
 * Compose boolean state, starting false, whose setDebounced rate-limits switching on; state and
 * mutableState are the same object.
 */
package toggles;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;


public final class DebouncedToggle {
    public final MutableState mutableState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState state = mutableState;

    /**
     * Starts at 0, so the first switch-on always passes the one-second check.
     */
    public long lastChangeMillis;

    // Switching on again within one second of the last switch-on is ignored.
    public final void setDebounced(boolean value) {
        MutableState backing = mutableState;
        boolean currentVal = ((Boolean) backing.getValue()).booleanValue();

        // Setting the value it already has does nothing and leaves the timestamp unchanged.
        if (value != currentVal) {
            if (value) {
                long now = System.currentTimeMillis();
                // For example, a last switch-on at 5000 ms and a request at 5600 ms gives a diff
                // of 600, which is under 1000, so the request is dropped. Switching off is never
                // delayed.
                long diff = now - lastChangeMillis;
                long limit = 1000;
                if (diff < limit) return;

                lastChangeMillis = now;
            }
            backing.setValue(value);
        }
    }
}
