/*
 * Immutable pair of flags for whether fast track is enabled and whether it is supported; copy
 * derives a changed instance, and equality, hashing and text form cover both flags.
 */
package ai.generation;

import com.google.android.gms.internal.ads.hd0_2;

public final class FastTrackState {
    public final boolean enabled;
    public final boolean isSupported;

    public FastTrackState(boolean enabled, boolean isSupported) {
        this.enabled = enabled;
        this.isSupported = isSupported;
    }

    /**
     * Each mask bit keeps a field from state, and a cleared bit takes the argument instead: bit 1
     * keeps state.enabled, bit 2 keeps state.isSupported. For example, state (true, false) with
     * enabled false, isSupported true and mask 1 yields (true, true). With mask 0, state is never
     * read.
     */
    public static final FastTrackState copy(FastTrackState state, boolean enabled, boolean isSupported, int mask) {
        boolean e = (mask & 1) != 0 ? state.enabled : enabled;
        boolean s = (mask & 2) != 0 ? state.isSupported : isSupported;
        return new FastTrackState(e, s);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FastTrackState)) return false;
        FastTrackState other = (FastTrackState) o;
        if (enabled != other.enabled) return false;
        return isSupported == other.isSupported;
    }

    public int hashCode() {
        // For (true, false) the hash is 1231 * 31 + 1237 = 39398; swapping the flags gives a
        // different value.
        int result = Boolean.hashCode(enabled);
        result = result * 31;
        return result + Boolean.hashCode(isSupported);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FastTrackState(enabled=");
        sb.append(enabled);
        sb.append(", isSupported=");
        return hd0_2.o(sb, isSupported, ')');
    }
}
