package com.lanrovo.core.models;

import androidx.annotation.Keep;


import json.JsonField;

import enums.EnumEntryList;

@Keep
public enum VoiceGenderEnum {
    /**
     * The JSON names equal the constant names. They must stay as they are if a constant is
     * renamed.
     */
    @JsonField(name = "MALE")
    MALE,
    @JsonField(name = "FEMALE")
    FEMALE;

    private static final EnumEntryList entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
