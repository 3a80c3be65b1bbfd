/*
 * Holds one font entry as an immutable value with eight public final fields, set by a constructor
 * whose parameters carry Moshi @Json names that match the JSON keys. The @JsonClass annotation
 * asks Moshi's code generation for an adapter, and FontsDataJsonAdapter builds instances through
 * this constructor. copy returns a new instance from a full set of values and leaves this one
 * unchanged. equals, hashCode and toString each cover the same eight fields.
 */
package com.lanrovo.videoeditor.model.font;

import java.util.List;

import kotlin.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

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
     * The list reference is stored as passed, and equality and hashing go through the list's own
     * equals and hashCode, so two entries with equal variant lists in the same order compare
     * equal.
     */
    public final List<String> variants;

    public FontsData(
            @Json(name = "characterSize") int characterSize,
            @Json(name = "fontType") int fontType,
            @Json(name = "id") int id,
            @Json(name = "isDefault") boolean isDefault,
            @Json(name = "name") String name,
            @Json(name = "postscriptName") String postscriptName,
            @Json(name = "thumbnail") String thumbnail,
            @Json(name = "variants") List<String> variants) {
        // Each of the four reference parameters is passed to Intrinsics.e under its own name
        // before any field is assigned; the int and boolean parameters are not passed.
        Intrinsics.e(name, "name");
        Intrinsics.e(postscriptName, "postscriptName");
        Intrinsics.e(thumbnail, "thumbnail");
        Intrinsics.e(variants, "variants");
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
     * Takes every field explicitly and never reads this instance, so a caller who wants to keep a
     * field must pass its current value; for example, copy(f.characterSize, f.fontType, f.id,
     * true, f.name, f.postscriptName, f.thumbnail, f.variants) changes only isDefault.
     */
    public final FontsData copy(
            @Json(name = "characterSize") int characterSize,
            @Json(name = "fontType") int fontType,
            @Json(name = "id") int id,
            @Json(name = "isDefault") boolean isDefault,
            @Json(name = "name") String name,
            @Json(name = "postscriptName") String postscriptName,
            @Json(name = "thumbnail") String thumbnail,
            @Json(name = "variants") List<String> variants) {
        Intrinsics.e(name, "name");
        Intrinsics.e(postscriptName, "postscriptName");
        Intrinsics.e(thumbnail, "thumbnail");
        Intrinsics.e(variants, "variants");
        return new FontsData(characterSize, fontType, id, isDefault, name, postscriptName, thumbnail, variants);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FontsData))
            return false;

        FontsData fontsData = (FontsData) other;

        // The four primitive fields are compared first with !=, then the four references through
        // Intrinsics.areEqual, and the first mismatch returns false.
        if (characterSize != fontsData.characterSize)
            return false;
        if (fontType != fontsData.fontType)
            return false;
        if (id != fontsData.id)
            return false;
        if (isDefault != fontsData.isDefault)
            return false;
        if (!Intrinsics.areEqual(name, fontsData.name))
            return false;
        if (!Intrinsics.areEqual(postscriptName, fontsData.postscriptName))
            return false;
        if (!Intrinsics.areEqual(thumbnail, fontsData.thumbnail))
            return false;
        if (!Intrinsics.areEqual(variants, fontsData.variants))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from characterSize, then for each further field multiplies by 31 and adds that
        // field's hash, in the same order equals checks them, so equal objects hash equally. For
        // example, characterSize 2 and fontType 1 give 31*2+1 = 63 before id is added. isDefault
        // adds 1 or 0, and int overflow wraps.
        int result = characterSize;
        result = 31 * result + fontType;
        result = 31 * result + id;
        result = 31 * result + (isDefault ? 1 : 0);
        result = 31 * result + name.hashCode();
        result = 31 * result + postscriptName.hashCode();
        result = 31 * result + thumbnail.hashCode();
        result = 31 * result + variants.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all eight fields as name=value pairs in declaration order; variants prints
        // through the list's own toString.
        return "FontsData(characterSize=" + characterSize
                + ", fontType=" + fontType
                + ", id=" + id
                + ", isDefault=" + isDefault
                + ", name=" + name
                + ", postscriptName=" + postscriptName
                + ", thumbnail=" + thumbnail
                + ", variants=" + variants
                + ')';
    }
}
