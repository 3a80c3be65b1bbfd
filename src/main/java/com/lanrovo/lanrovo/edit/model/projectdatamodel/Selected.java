/*
 * Immutable pair of nullable FontInfo values, primary and secondary, mapped to the JSON keys "0"
 * and "1", with value-based equals and hashCode and a readable toString.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.support.v4.media.PrefixBuilder;

import moshi.Json;
import moshi.JsonClass;

import intrinsics.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Selected {
    public final FontInfo primaryFontInfo;
    public final FontInfo secondaryFontInfo;

    /**
     * Both arguments may be null; no check is made.
     */
    public Selected(@Json(name = "0") FontInfo fontInfo, @Json(name = "1") FontInfo fontInfo2) {
        this.primaryFontInfo = fontInfo;
        this.secondaryFontInfo = fontInfo2;
    }

    public final Selected copy(@Json(name = "0") FontInfo fontInfo, @Json(name = "1") FontInfo fontInfo2) {
        return new Selected(fontInfo, fontInfo2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selected)) {
            return false;
        }
        Selected selected = (Selected) obj;
        if (!Intrinsics.areEqual(this.primaryFontInfo, selected.primaryFontInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondaryFontInfo, selected.secondaryFontInfo);
    }

    @Override
    public int hashCode() {
        FontInfo fontInfo = this.primaryFontInfo;
        // Null fields hash as 0: with both fields null the result is 0, and with only the primary
        // hash h it is 31 * h.
        int hashCode = (fontInfo != null ? fontInfo.hashCode() : 0) * 31;
        FontInfo fontInfo2 = this.secondaryFontInfo;
        return hashCode + (fontInfo2 != null ? fontInfo2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = PrefixBuilder.of("Selected(primaryFontInfo=");
        builder.append(this.primaryFontInfo);
        builder.append(", secondaryFontInfo=");
        builder.append(this.secondaryFontInfo);
        builder.append(")");
        return builder.toString();
    }
}
