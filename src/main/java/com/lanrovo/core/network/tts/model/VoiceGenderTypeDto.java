package com.lanrovo.core.network.tts.model;

import androidx.annotation.Keep;

import com.google.android.gms.internal.play_billing.j_2;

import kotlin.enums.EnumEntries;

@Keep
public enum VoiceGenderTypeDto {
    MALE,
    FEMALE;

    /**
     * Built once from values(), so the order follows the declarations and reordering the constants
     * changes it.
     */
    private static final EnumEntries $ENTRIES = j_2.s(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
