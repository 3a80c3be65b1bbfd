/*
 * Immutable pair of two non-null strings, preview and value, mapped to JSON keys of the same
 * names. Both the constructor and copy reject null arguments through Intrinsics checks. Because of
 * that, equals, hashCode and toString use the fields directly without null handling.
 */
package com.lanrovo.lanrovo.edit.model.stylemodel;

import android.support.v4.media.MediaStrings;

import de.Json;
import de.JsonClass;

import gb.TextBuilders;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ThemeTransTextModel {
    public final String preview;
    public final String value;

    public ThemeTransTextModel(@Json(name = "preview") String str, @Json(name = "value") String str2) {
        Intrinsics.checkNotNullParameter(str, "preview");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.preview = str;
        this.value = str2;
    }

    public final ThemeTransTextModel copy(@Json(name = "preview") String str, @Json(name = "value") String str2) {
        Intrinsics.checkNotNullParameter(str, "preview");
        Intrinsics.checkNotNullParameter(str2, "value");
        return new ThemeTransTextModel(str, str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {

            // Two instances are equal only when both strings match.
            return obj instanceof ThemeTransTextModel && Intrinsics.areEqual(this.preview, ((ThemeTransTextModel) obj).preview) && Intrinsics.areEqual(this.value, ((ThemeTransTextModel) obj).value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hash = preview.hashCode()·31 + value.hashCode(), the same fold used for two fields in
        // declaration order.
        return this.value.hashCode() + (this.preview.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Builds the prefix with preview, then passes value and the closing ')' to
        // TextBuilders.appendLast.
        return TextBuilders.appendLast(MediaStrings.create("ThemeTransTextModel(preview=").append(this.preview).append(", value="), this.value, ')');
    }
}
