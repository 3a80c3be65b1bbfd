/*
 * Two modes, Simple and Advanced, each mapped by @Json to a lowercase JSON name equal to the
 * strValue it carries.
 */
package com.lanrovo.videoeditor.model;

import androidx.annotation.Keep;

import moshi.Json;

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
