/*
 * A value object that records why a media item failed validation: whether its frame rate or its
 * resolution must be reduced, along with its input frame rate.
 */
package app.media.selection;

import app.common.text.HashUtil;

public final class InvalidResult implements MediaResult {
    public final boolean needsFpsReduction;
    public final boolean needsResolutionReduction;
    public final float inputFrameRate;

    public InvalidResult(float inputFrameRate, boolean needsFpsReduction, boolean needsResolutionReduction) {
        this.needsFpsReduction = needsFpsReduction;
        this.needsResolutionReduction = needsResolutionReduction;
        this.inputFrameRate = inputFrameRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Frame rates are compared with Float.compare, so NaN equals NaN and 0.0 differs from
            // -0.0, which is not how == treats them.
            return (other instanceof InvalidResult) && this.needsFpsReduction == ((InvalidResult) other).needsFpsReduction && this.needsResolutionReduction == ((InvalidResult) other).needsResolutionReduction && Float.compare(this.inputFrameRate, ((InvalidResult) other).inputFrameRate) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes in a constant false at the position of the bitrate flag, matching the
        // needsBitrateReduction=false that toString prints, and adds the frame-rate hash last.
        return Float.hashCode(this.inputFrameRate) + HashUtil.combineHash(HashUtil.combineHash(Boolean.hashCode(this.needsFpsReduction) * 31, 31, this.needsResolutionReduction), 31, false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Invalid(needsFpsReduction=");
        sb.append(this.needsFpsReduction);
        sb.append(", needsResolutionReduction=");
        sb.append(this.needsResolutionReduction);
        sb.append(", needsBitrateReduction=false, inputFrameRate=");
        return HashUtil.appendFloatField(sb, this.inputFrameRate, ')');
    }
}
