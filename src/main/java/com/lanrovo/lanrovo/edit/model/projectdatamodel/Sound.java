/*
 * Immutable record of an audio item with nine properties, all nullable except title, mapped to
 * JSON keys of the same names. Construction and copy both reject a null title. equals compares
 * every property, hashCode folds them in declaration order, and toString lists them.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.support.v4.media.PrefixBuilder;

import moshi.Json;
import moshi.JsonClass;

import hashing.HashMixer;

import intrinsics.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Sound {
    public final Long id;
    public final Double duration;
    public final String path;
    public final String title;
    public final Integer userId;
    public final Integer fileSize;
    public final Boolean voiceOver;
    public final String lowQuality;
    public final String genre;

    /**
     * Title is the one non-null rule and is checked before any field is set; all other arguments
     * are stored as given, null included.
     */
    public Sound(@Json(name = "id") Long l, @Json(name = "duration") Double d, @Json(name = "path") String str, @Json(name = "title") String str2, @Json(name = "userId") Integer num, @Json(name = "fileSize") Integer num2, @Json(name = "voiceOver") Boolean bool, @Json(name = "lowQuality") String str3, @Json(name = "genre") String str4) {
        Intrinsics.checkNotNullParameter(str2, "title");
        this.id = l;
        this.duration = d;
        this.path = str;
        this.title = str2;
        this.userId = num;
        this.fileSize = num2;
        this.voiceOver = bool;
        this.lowQuality = str3;
        this.genre = str4;
    }

    /**
     * Every argument must be supplied; title is checked here and again by the constructor.
     */
    public final Sound copy(@Json(name = "id") Long l, @Json(name = "duration") Double d, @Json(name = "path") String str, @Json(name = "title") String str2, @Json(name = "userId") Integer num, @Json(name = "fileSize") Integer num2, @Json(name = "voiceOver") Boolean bool, @Json(name = "lowQuality") String str3, @Json(name = "genre") String str4) {
        Intrinsics.checkNotNullParameter(str2, "title");
        return new Sound(l, d, str, str2, num, num2, bool, str3, str4);
    }

    /**
     * Compares all nine properties in declaration order and returns false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sound)) {
            return false;
        }
        Sound sound = (Sound) obj;
        if (!Intrinsics.areEqual(this.id, sound.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, sound.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, sound.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, sound.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, sound.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileSize, sound.fileSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voiceOver, sound.voiceOver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lowQuality, sound.lowQuality)) {
            return false;
        }
        return Intrinsics.areEqual(this.genre, sound.genre);
    }

    /**
     * Uses the multiply-by-31 pattern in declaration order, with null properties contributing 0.
     */
    @Override
    public int hashCode() {
        Long l = this.id;
        int i = 0;
        int hashCode = (l != null ? l.hashCode() : 0) * 31;
        Double d = this.duration;
        int hashCode2 = (hashCode + (d != null ? d.hashCode() : 0)) * 31;
        String str = this.path;
        // Title is non-null, so it goes through HashMixer.mix together with the running value and
        // 31 instead of the inline null check used for the other fields.
        int mixed = HashMixer.mix(this.title, (hashCode2 + (str != null ? str.hashCode() : 0)) * 31, 31);
        Integer num = this.userId;
        int hashCode3 = (mixed + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.fileSize;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Boolean bool = this.voiceOver;
        int hashCode5 = (hashCode4 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str2 = this.lowQuality;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.genre;
        // A null genre leaves i at 0, so the result is then just hashCode6.
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * Lists each property as name=value in declaration order; StringBuilder.append prints a null
     * field as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = PrefixBuilder.of("Sound(id=");
        builder.append(this.id);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", voiceOver=");
        builder.append(this.voiceOver);
        builder.append(", lowQuality=");
        builder.append(this.lowQuality);
        builder.append(", genre=");
        builder.append(this.genre);
        builder.append(")");
        return builder.toString();
    }
}
