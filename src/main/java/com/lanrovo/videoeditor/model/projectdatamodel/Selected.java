/*
 * Immutable pair of nullable FontInfo values, stored under the JSON keys "0" and "1", with
 * equality and hashing over both.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Selected {
    public final FontInfo primaryFontInfo;
    public final FontInfo secondaryFontInfo;

    public Selected(@Json(name = "0") FontInfo primaryFontInfo, @Json(name = "1") FontInfo secondaryFontInfo) {
        this.primaryFontInfo = primaryFontInfo;
        this.secondaryFontInfo = secondaryFontInfo;
    }

    public final Selected copy(@Json(name = "0") FontInfo primaryFontInfo,
                               @Json(name = "1") FontInfo secondaryFontInfo) {
        return new Selected(primaryFontInfo, secondaryFontInfo);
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
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(this.primaryFontInfo, selected.primaryFontInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondaryFontInfo, selected.secondaryFontInfo);
    }

    @Override
    public int hashCode() {
        // Computes 31 * h(primary) + h(secondary), where null hashes to 0; for example, two nulls
        // give 0.
        int hashCode = (this.primaryFontInfo == null ? 0 : this.primaryFontInfo.hashCode()) * 31;
        FontInfo fontInfo = this.secondaryFontInfo;
        return hashCode + (fontInfo != null ? fontInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Selected(primaryFontInfo=" + this.primaryFontInfo + ", secondaryFontInfo=" + this.secondaryFontInfo + ')';
    }
}
