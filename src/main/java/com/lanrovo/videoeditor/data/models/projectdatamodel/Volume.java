package com.lanrovo.videoeditor.data.models.projectdatamodel;

import app.serial.i_2;
import app.serial.n_2;

import org.conscrypt.a_2;

@n_2(generateAdapter = true)
public final class Volume {
    public final int music;
    public final int voiceOver;

    public Volume(@i_2(name = "music") int music, @i_2(name = "voiceOver") int voiceOver) {
        this.music = music;
        this.voiceOver = voiceOver;
    }

    public final Volume copy(@i_2(name = "music") int music, @i_2(name = "voiceOver") int voiceOver) {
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
        // Example: music 80 and voiceOver 100 give 80 * 31 + 100 = 2580.
        int result = Integer.hashCode(this.music);
        result = result * 31 + Integer.hashCode(this.voiceOver);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Volume(music=").append(this.music);
        sb.append(", voiceOver=");
        return a_2.j(sb, voiceOver, ')');
    }
}
