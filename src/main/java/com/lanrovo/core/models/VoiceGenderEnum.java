package com.lanrovo.core.models;

import androidx.annotation.Keep;

import com.google.android.gms.internal.play_billing.j_2;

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

    private static final EnumEntryList entries = j_2.s(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
