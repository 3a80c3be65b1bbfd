/*
 * Wraps a non-null list of CropFilterDataItem entries as a value object that Moshi reads from and
 * writes to a JSON object with the single key "data". Equality, hash code and text form are all
 * derived from that list alone.
 */
package com.lanrovo.lanrovo.editor.screen.single;

import android.support.v4.media.d_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CropFilterData {
    public final List<CropFilterDataItem> data;

    /**
     * The list is stored as passed, not copied, so later changes made through the caller's
     * reference show up here. A null list is rejected before assignment.
     */
    public CropFilterData(@Json(name = "data") List<CropFilterDataItem> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.data = list;
    }

    /**
     * Builds a fresh instance from the argument only; the current data plays no part in the
     * result.
     */
    public final CropFilterData copy(@Json(name = "data") List<CropFilterDataItem> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        return new CropFilterData(list);
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof CropFilterData) && Intrinsics.areEqual(this.data, ((CropFilterData) obj).data));
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        StringBuilder builder = d_2.a("CropFilterData(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
