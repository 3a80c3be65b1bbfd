/*
 * Immutable pair of default duration and quality integers, compared, hashed and printed by both
 * values.
 */
package ai.generation;

public final class MivoViaModelDefaultValues {
    public final int duration;
    public final int quality;

    public MivoViaModelDefaultValues(int duration, int quality) {
        this.duration = duration;
        this.quality = quality;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MivoViaModelDefaultValues)) return false;
        MivoViaModelDefaultValues v = (MivoViaModelDefaultValues) other;
        if (duration != v.duration) return false;
        return quality == v.quality;
    }

    public int hashCode() {
        // The hash is 31 times duration plus quality, e.g. duration 5 and quality 2 give 157,
        // while swapped values give 67.
        return Integer.hashCode(quality) + Integer.hashCode(duration) * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MivoViaModelDefaultValues(duration=");
        sb.append(duration);
        sb.append(", quality=");
        return sb.append(quality).append(')').toString();
    }
}
