/*
 * Immutable description of a font entry: three integers for size, type and id, a default flag, the
 * name, postscript name, thumbnail string and a list of variant strings. It is marked for a
 * generated JSON adapter, and both the constructor and copy check that the four reference fields
 * are not null. Equality, hashing and the string form all cover every field, so two entries count
 * as the same only when all eight values match.
 */
package com.lanrovo.lanrovo.edit.model.fontsmodel;

import android.support.v4.media.StringBuilders;

import de.Json;
import de.JsonClass;

import g1.HashCodes;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FontsData {

    public final int characterSize;
    public final int fontType;
    public final int id;
    public final boolean isDefault;
    public final String name;
    public final String postscriptName;
    public final String thumbnail;
    /**
     * The list is stored as given; equality and hashing go through the list's own equals and
     * hashCode, so for standard lists element order matters.
     */
    public final List<String> variants;

    public FontsData(@Json(name = "characterSize") int characterSize, @Json(name = "fontType") int fontType, @Json(name = "id") int id, @Json(name = "isDefault") boolean isDefault, @Json(name = "name") String name, @Json(name = "postscriptName") String postscriptName, @Json(name = "thumbnail") String thumbnail, @Json(name = "variants") List<String> variants) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(postscriptName, "postscriptName");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(variants, "variants");
        this.characterSize = characterSize;
        this.fontType = fontType;
        this.id = id;
        this.isDefault = isDefault;
        this.name = name;
        this.postscriptName = postscriptName;
        this.thumbnail = thumbnail;
        this.variants = variants;
    }

    /**
     * Returns a fresh instance from the arguments alone; no field of the receiver is reused.
     */
    public final FontsData copy(@Json(name = "characterSize") int characterSize, @Json(name = "fontType") int fontType, @Json(name = "id") int id, @Json(name = "isDefault") boolean isDefault, @Json(name = "name") String name, @Json(name = "postscriptName") String postscriptName, @Json(name = "thumbnail") String thumbnail, @Json(name = "variants") List<String> variants) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(postscriptName, "postscriptName");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(variants, "variants");
        return new FontsData(characterSize, fontType, id, isDefault, name, postscriptName, thumbnail, variants);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FontsData) {
                FontsData fontsData = (FontsData) obj;
                return this.characterSize == fontsData.characterSize && this.fontType == fontsData.fontType && this.id == fontsData.id && this.isDefault == fontsData.isDefault && Intrinsics.areEqual(this.name, fontsData.name) && Intrinsics.areEqual(this.postscriptName, fontsData.postscriptName) && Intrinsics.areEqual(this.thumbnail, fontsData.thumbnail) && Intrinsics.areEqual(this.variants, fontsData.variants);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three ints with factor 31: characterSize 2, fontType 1, id 5 give
        // ((2*31+1)*31+5)*31 = 60698.
        int prefix = ((((this.characterSize * 31) + this.fontType) * 31) + this.id) * 31;
        boolean isDefault = this.isDefault;
        int defaultHash = 1;
        // The flag adds 1 when true and 0 when false; the initial value covers true and this
        // branch covers false.
        if (!isDefault) {
            defaultHash = isDefault ? 1 : 0;
        }
        // After the flag is added and the sum multiplied by 31, the name, postscript name and
        // thumbnail are folded in that order, and the variants hash is added last with no further
        // multiply.
        return this.variants.hashCode() + HashCodes.accumulate(this.thumbnail, HashCodes.accumulate(this.postscriptName, HashCodes.accumulate(this.name, (prefix + defaultHash) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("FontsData(characterSize=");
        builder.append(this.characterSize);
        builder.append(", fontType=");
        builder.append(this.fontType);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", isDefault=");
        builder.append(this.isDefault);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", postscriptName=");
        builder.append(this.postscriptName);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(", variants=");
        builder.append(this.variants);
        builder.append(")");
        return builder.toString();
    }
}
