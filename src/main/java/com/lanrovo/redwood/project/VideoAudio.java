/*
 * Immutable pair of a float volume and a FadeType, mapped to JSON by a Moshi-generated adapter,
 * with value equality over both fields.
 */
package com.lanrovo.redwood.project;

import app.editor2.FadeType;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VideoAudio {
    public final float volume;
    public final FadeType fadeType;

    public VideoAudio(@Json(name = "volume") float volume, @Json(name = "fadeType") FadeType fadeType) {
        this.volume = volume;
        this.fadeType = fadeType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoAudio)) return false;

        VideoAudio that = (VideoAudio) o;

        if (Float.compare(volume, that.volume) != 0) return false;
        // fadeType is compared by reference, so two values match only when they hold the same
        // FadeType object or both hold null.
        return fadeType == that.fadeType;
    }

    @Override
    public final int hashCode() {
        int result;
        result = Float.floatToIntBits(volume);
        // A null fadeType adds 0, so such a value hashes to the volume's bit pattern times 31.
        // floatToIntBits agrees with Float.compare on NaN and signed zero, which keeps the hash
        // consistent with equals.
        result = 31 * result + (fadeType != null ? fadeType.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The fadeType value is printed under the label fadeTypeDto.
        return "VideoAudio(" +
                "volume=" + volume + ", " +
                "fadeTypeDto=" + fadeType + ")";
    }

    public final VideoAudio copy(
            @Json(name = "volume") float volume,
            @Json(name = "fadeType") FadeType fadeType
    ) {
        return new VideoAudio(volume, fadeType);
    }
}
