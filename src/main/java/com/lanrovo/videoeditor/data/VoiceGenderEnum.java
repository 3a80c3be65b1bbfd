/*
 * Voice gender that Moshi reads and writes as "MALE" or "FEMALE". @Keep preserves it from
 * shrinking. getEntries returns $ENTRIES, which is set once from values().
 */
package com.lanrovo.videoeditor.data;

import android.support.v4.media.session.a_2;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

@Keep
public enum VoiceGenderEnum {
    
    @Json(name = "MALE")
    MALE,
    @Json(name = "FEMALE")
    FEMALE;

    private static final EnumEntries<VoiceGenderEnum> $ENTRIES = a_2.f(values());

    public static EnumEntries<VoiceGenderEnum> getEntries() {
        return $ENTRIES;
    }

}
