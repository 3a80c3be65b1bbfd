/*
 * Immutable Moshi pair of int levels for music and voice-over, under the JSON keys music and
 * voiceOver, compared field by field.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(generateAdapter = true)
public final class Volume {
    public final int music;
    public final int voiceOver;

    public Volume(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        this.music = music;
        this.voiceOver = voiceOver;
    }

    /**
     * Returns a new Volume each time; both levels must be passed, since there are no defaults.
     */
    public final Volume copy(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        return new Volume(music, voiceOver);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Volume)) return false;

        Volume other = (Volume) obj;
        if (this.music != other.music) return false;
        return this.voiceOver == other.voiceOver;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.music);
        // Order matters: music 80 with voiceOver 100 gives 80*31+100 = 2580, while the swapped
        // pair gives 100*31+80 = 3180.
        result = result * 31 + Integer.hashCode(this.voiceOver);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Volume(music=").append(this.music);
        sb.append(", voiceOver=");
        return HashesAndStrings.appendIntAndEnd(sb, voiceOver, ')');
    }
}
