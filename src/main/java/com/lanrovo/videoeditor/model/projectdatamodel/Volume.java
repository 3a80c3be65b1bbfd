/*
 * Holds two integer settings, music and voiceOver, as an immutable value with field-wise equality.
 * The annotations ask for a generated JSON adapter and fix the JSON names to match the field
 * names.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import cg.Json;
import cg.JsonClass;

@JsonClass(generateAdapter = true)
public final class Volume {
    public final int music;
    public final int voiceOver;

    public Volume(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        this.music = music;
        this.voiceOver = voiceOver;
    }
    /**
     * Returns a new instance and leaves this one unchanged, since both fields are final.
     */
    public final Volume copy(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        return new Volume(music, voiceOver);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Volume)) return false;
        Volume volume = (Volume) o;

        return music == volume.music
                && voiceOver == volume.voiceOver;
    }

    @Override
    public int hashCode() {
        // music=50, voiceOver=100 gives 31*50+100 = 1650.
        int result = music;
        result = 31 * result + voiceOver;
        return result;
    }

    @Override
    public String toString() {
        return "Volume(music=" + music + ", voiceOver=" + voiceOver + ')';
    }
}
