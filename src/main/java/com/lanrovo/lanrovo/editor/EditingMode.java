/*
 * Two editing modes whose @Json names and strValue strings are identical, so the JSON form Moshi
 * uses and getStrValue agree. @Keep stops shrinking from removing or renaming the enum.
 */
package com.lanrovo.lanrovo.editor;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public enum EditingMode {
    @Json(name = "simple")
    Simple("simple"),
    @Json(name = "advanced")
    Advanced("advanced");

    private final String strValue;

    private EditingMode(String strValue) {
        this.strValue = strValue;
    }

    public final String getStrValue() {
        return this.strValue;
    }
}
