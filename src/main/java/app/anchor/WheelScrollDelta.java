/*
 * Holds one mouse-wheel scroll step as an immutable value: a packed two-float delta, a timestamp
 * and a flag to apply it immediately. It provides value-based equality, hashing and a readable
 * string.
 */
package app.anchor;

import app.common.text.HashUtil;
import com.google.android.gms.internal.ads.i90;
import o2.FloatValueHolder;

public final class WheelScrollDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public WheelScrollDelta(long value, long j, boolean z) {
        this.value = value;
        this.timeMillis = j;
        this.shouldApplyImmediately = z;
    }

    /**
     * Merging adds the packed deltas with FloatValueHolder.add, keeps the later timestamp and
     * keeps this step's flag. So a.plus(b) and b.plus(a) can differ only in that flag; for
     * example, times 100 and 250 merge to 250.
     */
    public final WheelScrollDelta plus(WheelScrollDelta other) {
        return new WheelScrollDelta(FloatValueHolder.add(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WheelScrollDelta)) {
            return false;
        }
        WheelScrollDelta that = (WheelScrollDelta) obj;
        // The values are compared through FloatValueHolder.equalsValue rather than by raw long
        // equality, and then the timestamp and the flag must match exactly.
        return FloatValueHolder.equalsValue(this.value, that.value)
               && this.timeMillis == that.timeMillis
               && this.shouldApplyImmediately == that.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        // Folds in the value, then the timestamp through HashUtil.combine with multiplier 31, and
        // then adds the flag's hash.
        int curr = Long.hashCode(this.value) * 31;
        return HashUtil.combine(curr, this.timeMillis, 31) + Boolean.hashCode(this.shouldApplyImmediately);
    }

    @Override
    public final String toString() {
        // The string is labelled MouseWheelScrollDelta and shows the value in FloatValueHolder's
        // packed form.
        StringBuilder sb = new StringBuilder("MouseWheelScrollDelta(value=");
        sb.append(FloatValueHolder.toPackedString(this.value));
        sb.append(", timeMillis=");
        sb.append(this.timeMillis);
        sb.append(", shouldApplyImmediately=");
        return i90.p(sb, this.shouldApplyImmediately, ')');
    }
}
