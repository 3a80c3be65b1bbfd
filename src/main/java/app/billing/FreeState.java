/*
 * Immutable value of three booleans implementing SlideDirection, with field-by-field equality, a
 * hash built from all three flags, and a labelled toString.
 */
package app.billing;

import app.common.text.HashUtil;

import com.google.android.gms.internal.ads.i90;

public final class FreeState implements SlideDirection {
    public final boolean isAdWatchRequired;

    public final boolean showCredits;
    public final boolean withWatermark;

    /**
     * Parameters run isAdWatchRequired, withWatermark, showCredits, which differs from the field
     * declaration order, so swapping the last two arguments still compiles.
     */
    public FreeState(boolean isAdWatchRequired, boolean withWatermark, boolean showCredits) {
        this.isAdWatchRequired = isAdWatchRequired;
        this.withWatermark = withWatermark;
        this.showCredits = showCredits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeState)) {
            return false;
        }
        FreeState state = (FreeState) other;
        if (this.isAdWatchRequired != state.isAdWatchRequired) {
            return false;
        }
        if (this.withWatermark != state.withWatermark) {
            return false;
        }
        return this.showCredits == state.showCredits;
    }

    @Override
    public final int hashCode() {
        // Starts from isAdWatchRequired's hash times 31 and passes it, with 31 and withWatermark,
        // to HashUtil.combineBoolean; showCredits' hash is then added.
        int partial = HashUtil.combineBoolean(Boolean.hashCode(this.isAdWatchRequired) * 31, 31, this.withWatermark);
        return Boolean.hashCode(this.showCredits) + partial;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Free(isAdWatchRequired=");
        sb.append(this.isAdWatchRequired);
        sb.append(", withWatermark=");
        sb.append(this.withWatermark);
        sb.append(", showCredits=");
        // The builder, the last flag and the closing parenthesis go to i90.p, whose result is
        // returned.
        return i90.p(sb, this.showCredits, ')');
    }
}
