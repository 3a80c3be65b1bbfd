/*
 * One slow motion span, from startTimeMs to endTimeMs, with a speed divisor. The constructor
 * requires start strictly before end, and equality, hash and text form all cover the same three
 * fields.
 */
package app.metadata;

import java.util.Locale;
import java.util.Objects;

import app.ui.templates.ReflectionUtils;

import util.Checks;
import util.PlatformUtil;

public final class SlowMotionSegment {
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
        // Equal bounds fail too, so a segment from 500 to 500 is rejected just like a reversed
        // one.
        Checks.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionSegment.class != obj.getClass()) {
            return false;
        }
        SlowMotionSegment slowMotionSegment = (SlowMotionSegment) obj;
        return this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal segments always hash alike.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    @Override
    public final String toString() {
        int apiLevel = PlatformUtil.apiLevel;
        Locale locale = Locale.US;
        // newBuilderWithLong receives startTimeMs and both labels, and the appends below add
        // endTimeMs and speedDivisor after it.
        StringBuilder builder = ReflectionUtils.newBuilderWithLong(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=");
        builder.append(this.endTimeMs);
        builder.append(", speedDivisor=");
        builder.append(this.speedDivisor);
        return builder.toString();
    }
}
