/*
 * Immutable value pairing an export frame rate with a quality, compared and hashed by both fields.
 */
package app.redwood;

import redwood.export.VideoQuality;

public final class ExportClicked {
    public final float fps;
    public final VideoQuality quality;

    public ExportClicked(float fps, VideoQuality videoQuality) {
        this.fps = fps;
        this.quality = videoQuality;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportClicked)) {
            return false;
        }
        ExportClicked exportClicked = (ExportClicked) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.fps, exportClicked.fps) == 0 && this.quality == exportClicked.quality;
    }

    public final int hashCode() {
        // quality must be non-null here, or hashCode throws NullPointerException.
        return this.quality.hashCode() + (Float.hashCode(this.fps) * 31);
    }

    public final String toString() {
        return "ExportClicked(fps=" + this.fps + ", quality=" + this.quality + ")";
    }
}
