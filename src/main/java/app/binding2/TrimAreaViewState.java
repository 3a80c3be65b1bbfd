/*
 * Holds an area's trim settings as an immutable value: duration, start, end, a maximum duration
 * and whether it is a video trimmer. equals, hashCode and toString are all built from these five
 * fields. Two instances with the same values therefore compare equal and hash alike.
 */
package app.binding2;

import com.google.android.gms.internal.ads.hd0_2;

import util.ToStringHelper;

public final class TrimAreaViewState {
    public final double duration;
    public final double startMs;
    public final double endMs;
    public final double maxDuration;
    public final boolean isVideoTrimmer;

    public TrimAreaViewState(double duration, double startMs, double endMs, double maxDuration, boolean isVideoTrimmer) {
        this.duration = duration;
        this.startMs = startMs;
        this.endMs = endMs;
        this.maxDuration = maxDuration;
        this.isVideoTrimmer = isVideoTrimmer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrimAreaViewState)) {
            return false;
        }
        TrimAreaViewState trimAreaViewState = (TrimAreaViewState) obj;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode treats those values.
        if (Double.compare(this.duration, trimAreaViewState.duration) == 0 && Double.compare(this.startMs, trimAreaViewState.startMs) == 0 && Double.compare(this.endMs, trimAreaViewState.endMs) == 0 && Double.compare(this.maxDuration, trimAreaViewState.maxDuration) == 0 && this.isVideoTrimmer == trimAreaViewState.isVideoTrimmer) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every field compared in equals feeds the hash. It starts from Double.hashCode(duration)
        // * 31, chains startMs, endMs and maxDuration through combineHash, then adds the flag's
        // hash.
        return Boolean.hashCode(this.isVideoTrimmer) + ToStringHelper.combineHash(this.maxDuration, ToStringHelper.combineHash(this.endMs, ToStringHelper.combineHash(this.startMs, Double.hashCode(this.duration) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrimAreaViewState(duration=");
        sb.append(this.duration);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(", maxDuration=");
        sb.append(this.maxDuration);
        sb.append(", isVideoTrimmer=");
        return hd0_2.o(sb, this.isVideoTrimmer, ')');
    }
}
