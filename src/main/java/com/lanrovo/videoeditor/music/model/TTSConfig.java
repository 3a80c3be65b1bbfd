/*
 * A text-to-speech configuration made of a Characters range, a Speed range and a list of voices,
 * compared and hashed by value. The voices list is held as a raw List, and its adapter fills it
 * with Voice elements. The constructor accepts its arguments without checks.
 */
package com.lanrovo.videoeditor.music.model;

import java.util.List;

import runtime.Intrinsics;

import moshi.JsonClass;

import util.StringBuilderUtil;

@JsonClass(generateAdapter = true)
public final class TTSConfig {

    public final Characters characters;

    public final Speed speed;

    public final List voices;

    public TTSConfig(Characters characters, Speed speed, List voices) {
        this.characters = characters;
        this.speed = speed;
        this.voices = voices;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TTSConfig)) {
            return false;
        }
        TTSConfig config = (TTSConfig) other;
        // Both ranges are compared by value, and the voice lists by List equality, which means the
        // same elements in the same order.
        return Intrinsics.areEqual(this.characters, config.characters) && Intrinsics.areEqual(this.speed, config.speed) && Intrinsics.areEqual(this.voices, config.voices);
    }

    @Override
    public final int hashCode() {
        // Computes ((characters*31 + speed)*31) + voices from each part's own hash. All three
        // fields must be non-null.
        return this.voices.hashCode() + ((this.speed.hashCode() + (this.characters.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TTSConfig(characters=");
        sb.append(this.characters);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", voices=");
        return StringBuilderUtil.appendObjectAndChar(sb, this.voices, ')');
    }
}
