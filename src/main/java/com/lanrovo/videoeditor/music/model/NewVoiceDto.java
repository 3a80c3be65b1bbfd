/*
 * A voice entry with an int id and five string fields, compared and hashed by value and annotated
 * for a generated Moshi adapter. Its adapter guarantees that none of the strings is null when the
 * object comes from JSON. The constructor itself checks nothing.
 */
package com.lanrovo.videoeditor.music.model;

import runtime.Intrinsics;

import hash.HashUtil;

import moshi.JsonClass;

import util.StringBuilderUtil;

@JsonClass(generateAdapter = true)
public final class NewVoiceDto {

    public final int id;

    public final String displayName;

    public final String gender;

    public final String voiceName;

    public final String sample;

    public final String icon;

    public NewVoiceDto(int id, String displayName, String gender, String voiceName, String sample, String icon) {
        this.id = id;
        this.displayName = displayName;
        this.gender = gender;
        this.voiceName = voiceName;
        this.sample = sample;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewVoiceDto)) {
            return false;
        }
        NewVoiceDto newVoiceDto = (NewVoiceDto) other;
        // areEqual compares the strings with equals and treats two nulls as equal. The id is
        // compared first as the cheap test.
        return this.id == newVoiceDto.id && Intrinsics.areEqual(this.displayName, newVoiceDto.displayName) && Intrinsics.areEqual(this.gender, newVoiceDto.gender) && Intrinsics.areEqual(this.voiceName, newVoiceDto.voiceName) && Intrinsics.areEqual(this.sample, newVoiceDto.sample) && Intrinsics.areEqual(this.icon, newVoiceDto.icon);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, seeding with id*31 and passing 31 at each step
        // through HashUtil.combine. Icon is added last and is dereferenced directly, so it has to
        // be non-null here.
        return this.icon.hashCode() + HashUtil.combine(this.sample, HashUtil.combine(this.voiceName, HashUtil.combine(this.gender, HashUtil.combine(this.displayName, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewVoiceDto(id=");
        sb.append(this.id);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", voiceName=");
        sb.append(this.voiceName);
        sb.append(", sample=");
        sb.append(this.sample);
        sb.append(", icon=");
        // The closing parenthesis is appended after icon, and the finished string is returned.
        return StringBuilderUtil.appendStringAndChar(sb, this.icon, ')');
    }
}
