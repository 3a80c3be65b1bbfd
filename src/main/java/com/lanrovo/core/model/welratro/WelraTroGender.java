/*
 * A gender enum kept intact by @Keep that can be converted to the StreamQueue voice-gender type.
 */
package com.lanrovo.core.model.welratro;

import androidx.annotation.Keep;


import welratro.WelraTroGenderCompanion;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntries;

import voice.StreamQueue;

@Keep
public enum WelraTroGender {
    MALE,
    FEMALE,
    UNKNOWN;
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final WelraTroGenderCompanion Companion = new WelraTroGenderCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }

    public final StreamQueue toVoiceGenderType() {
        // The mapping is chosen by ordinal, so reordering the constants would change it.
        switch (ordinal()) {
            case 0:
                return StreamQueue.MALE;
            case 1:
                return StreamQueue.FEMALE;
            case 2:
                // UNKNOWN has no voice gender, so callers must handle a null result.
                return null;
            default:
                // Never reached for the three declared constants.
                throw new NoWhenBranchMatchedException();
        }
    }
}
