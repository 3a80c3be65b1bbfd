/*
 * Immutable pairing of a duration with a list of QuaveRioQuality values, compared, hashed and
 * printed by both.
 */
package ai.generation;

import java.util.ArrayList;


public final class QuaveRioOptions {
    public final int duration;
    public final ArrayList<QuaveRioQuality> qualities;

    /**
     * The constructor takes qualities first and duration second, the reverse of field order, and
     * stores the list reference as given.
     */
    public QuaveRioOptions(ArrayList<QuaveRioQuality> qualities, int duration) {
        this.duration = duration;
        this.qualities = qualities;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuaveRioOptions)) return false;
        QuaveRioOptions o = (QuaveRioOptions) other;
        return duration == o.duration && qualities.equals(o.qualities);
    }

    public int hashCode() {
        // The hash is 31 times duration plus the list hash, so equal durations with equal elements
        // in the same order hash alike.
        return qualities.hashCode() + Integer.hashCode(duration) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text form labels itself QuaveRioOptionModel instead of the class name.
        sb.append("QuaveRioOptionModel(duration=");
        sb.append(duration);
        sb.append(", qualities=");
        return sb.append(qualities).append(')').toString();
    }
}
