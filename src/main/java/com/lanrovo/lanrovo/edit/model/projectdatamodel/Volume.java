/*
 * Immutable pair of int levels named music and voiceOver, with field-by-field equality and a copy
 * helper. VolumeJsonAdapter maps it to JSON under the same names.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.support.v4.media.d_2;

import moshi.Json;
import moshi.JsonClass;

import strings.BuilderFinisher;

@JsonClass(generateAdapter = true)
public final class Volume {
    public final int music;
    public final int voiceOver;

    public Volume(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        this.music = music;
        this.voiceOver = voiceOver;
    }

    public final Volume copy(@Json(name = "music") int music, @Json(name = "voiceOver") int voiceOver) {
        return new Volume(music, voiceOver);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Volume)) {
            return false;
        }
        Volume volume = (Volume) obj;
        if (this.music != volume.music) {
            return false;
        }
        if (this.voiceOver != volume.voiceOver) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: music 2 and voiceOver 3 give 2 * 31 + 3 = 65.
        return (this.music * 31) + this.voiceOver;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("Volume(music=");
        builder.append(this.music);
        builder.append(", voiceOver=");
        return BuilderFinisher.finish(builder, this.voiceOver, ')');
    }
}
