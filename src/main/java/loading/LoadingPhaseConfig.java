/*
 * An immutable pair of a float percentage and a range, with equals, hashCode and toString built
 * from both.
 */
package loading;

import app.ranges.ValueRange;

public final class LoadingPhaseConfig {
    public final float durationPercent;
    public final ValueRange range;

    public LoadingPhaseConfig(float durationPercent, ValueRange range) {
        this.durationPercent = durationPercent;
        this.range = range;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingPhaseConfig) {
                LoadingPhaseConfig loadingPhaseConfig = (LoadingPhaseConfig) obj;
                // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
                // Float.hashCode below.
                if (Float.compare(this.durationPercent, loadingPhaseConfig.durationPercent) == 0 && this.range.equals(loadingPhaseConfig.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, durationPercent 0.0f hashes to 0, so the result is just the hash of the
        // range.
        return (Float.hashCode(this.durationPercent) * 31) + this.range.hashCode();
    }

    @Override
    public String toString() {
        float durationPercent = this.durationPercent;
        ValueRange range = this.range;
        return "LoadingPhaseConfig(durationPercent=" + durationPercent + ", range=" + range + ")";
    }
}
