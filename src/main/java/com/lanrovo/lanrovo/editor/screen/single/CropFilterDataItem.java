/*
 * Pairs a ColorFilters value with a name string as a value object that Moshi reads and writes as
 * an object with "filter" and "name" keys. Two items are equal only when both fields are equal.
 */
package com.lanrovo.lanrovo.editor.screen.single;

import android.support.v4.media.d_2;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.ColorFilters;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

@JsonClass(generateAdapter = true)
public final class CropFilterDataItem {
    public final ColorFilters filter;
    public final String name;

    /**
     * Neither argument is checked here. When an item comes from JSON, its adapter is what rejects
     * a null or missing field before this constructor runs.
     */
    public CropFilterDataItem(ColorFilters colorFilters, String str) {
        this.filter = colorFilters;
        this.name = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropFilterDataItem)) {
            return false;
        }
        CropFilterDataItem cropFilterDataItem = (CropFilterDataItem) obj;
        return Intrinsics.areEqual(this.filter, cropFilterDataItem.filter) && Intrinsics.areEqual(this.name, cropFilterDataItem.name);
    }

    /**
     * Combines the two field hashes as the name hash plus 31 times the filter hash. Because equals
     * compares exactly these two fields, equal items hash alike.
     */
    public int hashCode() {
        return this.name.hashCode() + (this.filter.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = d_2.a("CropFilterDataItem(filter=");
        builder.append(this.filter);
        builder.append(", name=");
        return StringBuilders.appendAndBuild(builder, this.name, ')');
    }
}
