/*
 * Pairs a preview string with a value string, both required to be non-null by the constructor and
 * by copy. Gives the pair value-based equality, hashing and a string form;
 * ThemeTransTextModelJsonAdapter creates it from JSON.
 */
package com.lanrovo.videoeditor.model.stylemodel;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import text.StringAppender;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ThemeTransTextModel {
    public final String preview;
    public final String value;

    public ThemeTransTextModel(@Json(name = "preview") String preview, @Json(name = "value") String value) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(value, "value");
        this.preview = preview;
        this.value = value;
    }

    /**
     * Rebuilds from the arguments alone and does not read the current fields.
     */
    public final ThemeTransTextModel copy(@Json(name = "preview") String preview, @Json(name = "value") String value) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(value, "value");
        return new ThemeTransTextModel(preview, value);
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.a("ThemeTransTextModel(preview=");
        builder.append(this.preview);
        builder.append(", value=");
        return StringAppender.appendAndBuild(builder, this.value, ')');
    }

    @Override
    public int hashCode() {
        // For example, preview "a" (hash 97) and value "b" (hash 98) give 97*31+98 = 3105.
        int hashCode = this.preview.hashCode() * 31;
        return this.value.hashCode() + hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same reference, or another ThemeTransTextModel with equal preview
        // and then equal value.
        if (this != obj) {
            if (!(obj instanceof ThemeTransTextModel)) {
                return false;
            }
            ThemeTransTextModel themeTransTextModel = (ThemeTransTextModel) obj;
            if (!Intrinsics.areEqual(this.preview, themeTransTextModel.preview)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, themeTransTextModel.value)) {
                return false;
            }
        }
        return true;
    }
}
