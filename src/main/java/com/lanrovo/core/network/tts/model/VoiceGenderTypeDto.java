/*
 * Enum of two voice genders, MALE and FEMALE; getEntries() returns one list of both constants,
 * built from values() when the enum loads.
 */
package com.lanrovo.core.network.tts.model;

import androidx.annotation.Keep;


import kotlin.enums.EnumEntries;

@Keep
public enum VoiceGenderTypeDto {
    MALE,
    FEMALE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
