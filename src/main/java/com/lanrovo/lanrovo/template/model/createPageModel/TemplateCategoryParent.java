/*
 * Wraps the category list together with a message and a numeric status, each bound to the JSON key
 * of the same name. Constructor and copy reject a null list or message, and equals, hashCode and
 * toString combine all three fields.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateCategoryParent {

    public final List<TemplateCategoryData> data;
    public final String message;
    public final int status;


    public TemplateCategoryParent(@Json(name = "data") final List<TemplateCategoryData> data,
                                  @Json(name = "message") final String message,
                                  @Json(name = "status") final int status) {
        // A null data or message throws here, which lets hashCode call both without null checks.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }


    /**
     * Builds a new object purely from its arguments; nothing is read from this instance.
     */
    public final TemplateCategoryParent copy(@Json(name = "data") List<TemplateCategoryData> data,
                                             @Json(name = "message") String message,
                                             @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new TemplateCategoryParent(data, message, status);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TemplateCategoryParent)) {
            return false;
        }
        TemplateCategoryParent other = (TemplateCategoryParent) o;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return this.status == other.status;
    }

    /**
     * Example: with data.hashCode() of 1 (an empty list), message "a" (hash 97) and status 200,
     * the result is (1*31+97)*31+200 = 4168.
     */
    public int hashCode() {
        int result = this.data.hashCode();
        int hash = result * 31 + this.message.hashCode();
        return hash * 31 + Integer.valueOf(this.status).hashCode();
    }

    public String toString() {
        return "TemplateCategoryParent(data=" + this.data + ", message=" + this.message
                + ", status=" + this.status + ')';
    }
}
