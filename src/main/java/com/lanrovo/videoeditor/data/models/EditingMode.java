package com.lanrovo.videoeditor.data.models;

import androidx.annotation.Keep;

import app.genai.ui.p_2;

import com.squareup.moshi.Json;

import enumentries.a_2;

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
public enum EditingMode {
    @Json(name = "simple")
    Simple("simple"),

    @Json(name = "advanced")
    Advanced("advanced");

    private static final a_2 entries;

    static {
        // Computed once when the class is initialised. getEntries returns that same object on
        // every call.
        EditingMode[] values = values();
        a_2 entryList = p_2.m(values);
        entries = entryList;
    }

    private final String strValue;

    EditingMode(String strValue) {
        this.strValue = strValue;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final String getStrValue() {
        return strValue;
    }
}
