/*
 * Immutable record of one custom color: a description, hex code, id, index and title. It checks
 * the three strings for null and offers a copy method, with equality, hashing and text built from
 * all five fields. Its JSON keys come from the @Json annotations, and CustomColorsDataJsonAdapter
 * handles it.
 */
package com.lanrovo.lanrovo.edit.model.colormodel;

import android.support.v4.media.StringBuilders;

import de.Json;
import de.JsonClass;

import g1.Hashes;

import gb.Companion;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CustomColorsData {
    public final String description;
    public final String hexCode;
    public final int id;
    public final int index;
    public final String title;

    public CustomColorsData(@Json(name = "description") String description, @Json(name = "hexCode") String hexCode,
                            @Json(name = "id") int id, @Json(name = "index") int index, @Json(name = "title") String title) {
        // Only the strings are checked, since id and index are primitives and cannot be null; a
        // null string fails before any field is set.
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        Intrinsics.checkNotNullParameter(title, "title");
        this.description = description;
        this.hexCode = hexCode;
        this.id = id;
        this.index = index;
        this.title = title;
    }

    /**
     * Builds a new instance from the arguments alone and takes nothing from this object, so
     * callers must pass every field, including unchanged ones.
     */
    public final CustomColorsData copy(@Json(name = "description") String description, @Json(name = "hexCode") String hexCode, @Json(name = "id") int id, @Json(name = "index") int index, @Json(name = "title") String title) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        Intrinsics.checkNotNullParameter(title, "title");
        return new CustomColorsData(description, hexCode, id, index, title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomColorsData)) {
            return false;
        }
        CustomColorsData data = (CustomColorsData) other;
        return Intrinsics.areEqual(description, data.description) && Intrinsics.areEqual(hexCode, data.hexCode) && id == data.id && index == data.index && Intrinsics.areEqual(title, data.title);
    }

    public int hashCode() {
        // The description hash times 31 goes into Hashes.combine together with hexCode. That
        // result plus id is multiplied by 31, index is added, the sum is multiplied by 31 again,
        // and title's hash is added.
        return (((((Hashes.combine(hexCode, description.hashCode() * 31, 31) + id) * 31) + index) * 31) + title.hashCode());
    }

    public String toString() {
        // Labels and values alternate in field order; the last call receives the title value and
        // the closing parenthesis.
        StringBuilder sb2 = StringBuilders.start("CustomColorsData(description=");
        sb2.append(description);
        sb2.append(", hexCode=");
        sb2.append(hexCode);
        sb2.append(", id=");
        sb2.append(id);
        sb2.append(", index=");
        sb2.append(index);
        sb2.append(", title=");
        return Companion.finish(sb2, title, ')');
    }
}
