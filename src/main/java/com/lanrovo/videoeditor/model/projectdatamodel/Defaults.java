/*
 * Pairs a primary and a secondary FontInfo, either of which may be null, stored under the JSON
 * keys "0" and "1". Both fields are final; copy builds a new pair, and equality and hashing treat
 * two null members as equal, with hash 0 for null.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import runtime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Defaults {
    public final FontInfo primaryFontInfo;
    public final FontInfo secondaryFontInfo;

    public Defaults(@Json(name = "0") FontInfo primaryFontInfo, @Json(name = "1") FontInfo secondaryFontInfo) {
        this.primaryFontInfo = primaryFontInfo;
        this.secondaryFontInfo = secondaryFontInfo;
    }

    public final Defaults copy(@Json(name = "0") FontInfo primaryFontInfo, @Json(name = "1") FontInfo secondaryFontInfo) {
        return new Defaults(primaryFontInfo, secondaryFontInfo);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Defaults)) {
            return false;
        }
        Defaults defaults = (Defaults) obj;
        return Intrinsics.areEqual(this.primaryFontInfo, defaults.primaryFontInfo) && Intrinsics.areEqual(this.secondaryFontInfo, defaults.secondaryFontInfo);
    }

    public int hashCode() {
        FontInfo primary = this.primaryFontInfo;
        int i = 0;
        // The hash is 31 times the primary's hash plus the secondary's, with null counted as 0, so
        // an instance with both members null hashes to 0.
        int hashCode = (primary == null ? 0 : primary.hashCode()) * 31;
        FontInfo secondary = this.secondaryFontInfo;
        if (secondary != null) {
            i = secondary.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = c_2.a("Defaults(primaryFontInfo=");
        builder.append(this.primaryFontInfo);
        builder.append(", secondaryFontInfo=");
        builder.append(this.secondaryFontInfo);
        builder.append(')');
        return builder.toString();
    }
}
