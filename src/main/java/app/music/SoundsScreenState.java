/*
 * Immutable value of a duration and a list of screens, compared by value.
 */
package app.music;

import java.util.ArrayList;

public final class SoundsScreenState {

    public final double duration;
    public final ArrayList screens;

    public SoundsScreenState(double duration, ArrayList screens) {
        this.duration = duration;
        this.screens = screens;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SoundsScreenState)) {
            return false;
        }

        SoundsScreenState state = (SoundsScreenState) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        if (Double.compare(duration, state.duration) != 0) {
            return false;
        }
        return screens.equals(state.screens);
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(duration);
        // Folds the 64 bits of the duration into 32 by XOR-ing the two halves. For 1.0 the bits
        // are 0x3FF0000000000000, so the upper half 0x3FF00000 XOR 0 gives 0x3FF00000.
        int result = (int) (temp ^ (temp >>> 32));
        // The list hash is mixed in with 31 * result, matching the two fields checked by equals.
        result = 31 * result + screens.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SoundsScreenState(duration=" + duration + ", screens=" + screens + ')';
    }
}
