/*
 * Describes one entry of the "progressive" list: three required strings, id, quality and url,
 * filled by ProgressiveJsonAdapter. Equality, hashCode and toString all use the three fields in
 * the same order: id, quality, url.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.Json;
import de.JsonClass;

import g1.e_2;

import gb.a_2;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Progressive {

    public final String id;

    public final String quality;

    public final String url;

    public Progressive(@Json(name = "id") String id, @Json(name = "quality") String quality, @Json(name = "url") String url) {
        Intrinsics.h(id, "id");
        Intrinsics.h(quality, "quality");
        Intrinsics.h(url, "url");
        this.id = id;
        this.quality = quality;
        this.url = url;
    }

    /**
     * Uses only the three arguments, so none of this instance's fields carry over.
     */
    public final Progressive copy(@Json(name = "id") String id, @Json(name = "quality") String quality, @Json(name = "url") String url) {
        Intrinsics.h(id, "id");
        Intrinsics.h(quality, "quality");
        Intrinsics.h(url, "url");
        return new Progressive(id, quality, url);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;

        }
        if (object instanceof Progressive) {

            Progressive progressive = (Progressive) object;

            // Fields are checked in the order id, quality, url, and the first mismatch returns
            // false.
            if (!Intrinsics.d(id, progressive.id)) {
                return false;
            }

            if (!Intrinsics.d(quality, progressive.quality)) {
                return false;
            }

            if (!Intrinsics.d(url, progressive.url)) {
                return false;

            }
            return true;

        }
        return false;

    }

    @Override
    public int hashCode() {
        // Adds url's hash to the value e_2.a returns for quality, id's hash times 31, and 31.
        return url.hashCode() + e_2.a(quality, id.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Progressive(id=");
        sb2.append(id);
        sb2.append(", quality=");
        sb2.append(quality);
        sb2.append(", url=");
        // The result of a_2.a, given the builder, url and the closing parenthesis, is returned as
        // the text.
        return a_2.a(sb2, url, ')');

    }
}
