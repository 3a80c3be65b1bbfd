/*
 * An immutable value of duration, start time and range, with equals, hashCode and toString built
 * from all three fields.
 */
package loading;

import app.common.text.HashUtil;
import app.ranges.ValueRange;

public final class LoadingPhase {
    public final long duration;
    public final long startTime;
    public final ValueRange range;

    public LoadingPhase(long duration, long startTime, ValueRange range) {
        this.duration = duration;
        this.startTime = startTime;
        this.range = range;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingPhase) {
                LoadingPhase loadingPhase = (LoadingPhase) obj;
                // The range is compared with equals, so two phases holding equal but distinct
                // range objects are equal; a null range here throws.
                if (this.duration == loadingPhase.duration && this.startTime == loadingPhase.startTime && this.range.equals(loadingPhase.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Duration times 31 is combined with startTime through HashUtil.addLongHash, then the
        // range hash is added; a null range throws.
        int hash = HashUtil.addLongHash(Long.hashCode(this.duration) * 31, this.startTime, 31);
        return this.range.hashCode() + hash;
    }

    @Override
    public String toString() {
        long duration = this.duration;
        long startTime = this.startTime;
        ValueRange range = this.range;
        return "LoadingPhase(duration=" + duration + ", startTime=" + startTime + ", range=" + range + ")";
    }
}
