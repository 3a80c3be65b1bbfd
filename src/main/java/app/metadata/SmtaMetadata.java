/*
 * Metadata entry carrying a capture frame rate and an SVC temporal layer count. It compares and
 * hashes by both values.
 */
package app.metadata;

import player.MetadataEntry;

import app.common.text.HashUtil;

public final class SmtaMetadata implements MetadataEntry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Floats compare with ==, so two entries with NaN rates are never equal and 0.0 equals
        // -0.0. The one exception is the same object, which the identity check above catches.
        return obj != null && SmtaMetadata.class == obj.getClass() && this.captureFrameRate == ((SmtaMetadata) obj).captureFrameRate && this.svcTemporalLayerCount == ((SmtaMetadata) obj).svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // HashUtil.hashFloat receives 527, the rate and 31, and the layer count is then added
        // directly to its result.
        return HashUtil.hashFloat(527, this.captureFrameRate, 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
