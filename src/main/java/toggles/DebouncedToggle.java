package toggles;

import app.runtime.d1_2;
import app.runtime.p_2;

public final class DebouncedToggle {
    public final d1_2 mutableState = p_2.y(Boolean.FALSE);

    public final d1_2 state = mutableState;

    public long lastChangeMillis;

    // Switching on again within one second of the last switch-on is ignored.
    public final void setDebounced(boolean value) {
        d1_2 backing = mutableState;
        boolean currentVal = ((Boolean) backing.getValue()).booleanValue();

        // Only switching on is timed. Switching off always applies and leaves lastChangeMillis
        // unchanged.
        if (value != currentVal) {
            if (value) {
                long now = System.currentTimeMillis();
                long diff = now - lastChangeMillis;
                long limit = 1000;
                // Example: on at 5000, off, then on at 5800. The gap is 800 < 1000, so it is
                // ignored.
                if (diff < limit) return;

                lastChangeMillis = now;
            }
            backing.setValue(value);
        }
    }
}
