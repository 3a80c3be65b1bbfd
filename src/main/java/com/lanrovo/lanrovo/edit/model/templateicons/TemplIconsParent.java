/*
 * Immutable value holder for a JSON payload with a list of icon strings, a message and an integer
 * status. The @Json annotations map the constructor parameters to the keys data, message and
 * status, and TemplIconsParentJsonAdapter below builds instances from them. equals, hashCode and
 * toString all use the same three fields, so two instances with equal lists, messages and statuses
 * are interchangeable as map keys.
 */
package com.lanrovo.lanrovo.edit.model.templateicons;

import android.support.v4.media.d_2;

import de.Json;
import de.JsonClass;

import e0.Strings;

import g1.Hashing;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplIconsParent {

    public final List<String> iconsData;
    public final String message;
    public final int status;

    public TemplIconsParent(@Json(name = "data") List<String> iconsData,
            @Json(name = "message") String message,
            @Json(name = "status") int status) {
        Intrinsics.h(iconsData, "iconsData");
        Intrinsics.h(message, "message");
        this.iconsData = iconsData;
        this.message = message;
        this.status = status;
    }

    /**
     * Builds a new instance solely from its arguments and reads none of this object's fields, so
     * every value must be passed even when it is unchanged.
     */
    public final TemplIconsParent copy(@Json(name = "data") List<String> iconsData,
            @Json(name = "message") String message,
            @Json(name = "status") int status) {
        Intrinsics.h(iconsData, "iconsData");
        Intrinsics.h(message, "message");
        return new TemplIconsParent(iconsData, message, status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TemplIconsParent)) {
            return false;
        } else {
            TemplIconsParent templIconsParent = (TemplIconsParent) other;
            if (!Intrinsics.d(this.iconsData, templIconsParent.iconsData)) {
                return false;
            } else if (!Intrinsics.d(this.message, templIconsParent.message)) {
                return false;
            } else {
                return this.status == templIconsParent.status;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order iconsData, message, status, matching equals. The list's
        // hash depends on element order, so the same icons in a different order hash differently.
        int result = this.iconsData.hashCode() * 31;
        return Hashing.combine(this.message, result, 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("TemplIconsParent(iconsData=").append(this.iconsData)
                .append(", message=").append(this.message).append(", status=");
        return Strings.appendClose(builder, this.status, ')');
    }
}
