/*
 * A two-value voice-gender enum whose Moshi JSON names match the constant names, with constants
 * kept intact by @Keep.
 */
package com.lanrovo.core.models;

import androidx.annotation.Keep;


import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

@Keep
public enum VoiceGenderEnum {
    @Json(name = "MALE")
    MALE,
    @Json(name = "FEMALE")
    FEMALE;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
