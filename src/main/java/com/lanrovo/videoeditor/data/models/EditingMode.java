/*
 * Two editing modes that Moshi writes as "simple" and "advanced", each also exposed through
 * strValue. @Keep stops code shrinking from removing or renaming the constants.
 */
package com.lanrovo.videoeditor.data.models;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

@Keep
public enum EditingMode {
    @Json(name = "simple")
    Simple("simple"),

    @Json(name = "advanced")
    Advanced("advanced");

    private static final EnumEntries entries;

    static {
        // Built once, in declaration order: Simple, then Advanced.
        EditingMode[] values = values();
        EnumEntries entryList = EnumEntriesKt.enumEntries(values);
        entries = entryList;
    }

    private final String strValue;

    EditingMode(String strValue) {
        this.strValue = strValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getStrValue() {
        return strValue;
    }
}
