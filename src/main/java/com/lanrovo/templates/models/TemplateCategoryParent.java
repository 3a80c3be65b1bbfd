/*
 * Immutable value holding a list of TemplateCategoryData, a message string and an int status;
 * equality, hashing and toString are all based on those three fields. JsonClass marks the class
 * for a Moshi adapter, and the Json annotations bind each constructor parameter to its JSON key.
 */
package com.lanrovo.templates.models;

import textbuilding.StringBuilderEnd;

import android.support.v4.media.c_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import stringhashing.StringHashes;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryParent {
    public final List<TemplateCategoryData> data;
    public final String message;
    public final int status;

    public TemplateCategoryParent(@Json(name = "data") List<TemplateCategoryData> data, @Json(name = "message") String message, @Json(name = "status") int status) {
        // A null data or message is rejected at construction, so every instance holds non-null
        // values for both.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * All three values must be supplied; nothing is carried over from this instance.
     */
    public final TemplateCategoryParent copy(@Json(name = "data") List<TemplateCategoryData> data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new TemplateCategoryParent(data, message, status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateCategoryParent)) {
            return false;
        }
        TemplateCategoryParent templateCategoryParent = (TemplateCategoryParent) obj;
        // Lists compare by their own equals, so two parents with element-wise equal data, the same
        // message and the same status are equal.
        return Intrinsics.areEqual(this.data, templateCategoryParent.data) && Intrinsics.areEqual(this.message, templateCategoryParent.message) && this.status == templateCategoryParent.status;
    }

    @Override
    public int hashCode() {
        // Starts from data's hash times 31, folds in message through StringHashes.combine and adds
        // status last, using the same three fields as equals.
        return StringHashes.combine(this.message, this.data.hashCode() * 31, 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.a("TemplateCategoryParent(data=");
        builder.append(this.data);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", status=");
        return StringBuilderEnd.appendIntAndChar(builder, this.status, ')');
    }
}
