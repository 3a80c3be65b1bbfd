/*
 * Holds one uploaded font's record as an immutable value of nine public final fields, three ints
 * and six strings. The constructor's @Json names match the JSON keys, and
 * FontsUploadedDataJsonAdapter creates instances through it after checking all nine keys. copy
 * builds a fresh instance from a full argument list. equals, hashCode and toString cover all nine
 * fields in declaration order.
 */
package com.lanrovo.videoeditor.model.font;

import kotlin.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FontsUploadedData {

    public final int characterSize;
    public final String fileName;
    public final int id;
    public final String mime;
    public final String name;
    public final String path;
    public final String postscriptName;
    public final String thumbnail;
    public final int userId;

    public FontsUploadedData(
            @Json(name = "characterSize") int characterSize,
            @Json(name = "fileName") String fileName,
            @Json(name = "id") int id,
            @Json(name = "mime") String mime,
            @Json(name = "name") String name,
            @Json(name = "path") String path,
            @Json(name = "postscriptName") String postscriptName,
            @Json(name = "thumbnail") String thumbnail,
            @Json(name = "userId") int userId) {
        // Only the six String parameters are passed to Intrinsics.e, each under its own name,
        // before the fields are set; characterSize, id and userId are ints and are not passed.
        Intrinsics.e(fileName, "fileName");
        Intrinsics.e(mime, "mime");
        Intrinsics.e(name, "name");
        Intrinsics.e(path, "path");
        Intrinsics.e(postscriptName, "postscriptName");
        Intrinsics.e(thumbnail, "thumbnail");
        this.characterSize = characterSize;
        this.fileName = fileName;
        this.id = id;
        this.mime = mime;
        this.name = name;
        this.path = path;
        this.postscriptName = postscriptName;
        this.thumbnail = thumbnail;
        this.userId = userId;
    }

    /**
     * Reads nothing from this instance, so every field must be passed, including the unchanged
     * ones, and the result is always a new object.
     */
    public final FontsUploadedData copy(
            @Json(name = "characterSize") int characterSize,
            @Json(name = "fileName") String fileName,
            @Json(name = "id") int id,
            @Json(name = "mime") String mime,
            @Json(name = "name") String name,
            @Json(name = "path") String path,
            @Json(name = "postscriptName") String postscriptName,
            @Json(name = "thumbnail") String thumbnail,
            @Json(name = "userId") int userId) {
        Intrinsics.e(fileName, "fileName");
        Intrinsics.e(mime, "mime");
        Intrinsics.e(name, "name");
        Intrinsics.e(path, "path");
        Intrinsics.e(postscriptName, "postscriptName");
        Intrinsics.e(thumbnail, "thumbnail");
        return new FontsUploadedData(characterSize, fileName, id, mime, name, path, postscriptName, thumbnail, userId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FontsUploadedData))
            return false;

        FontsUploadedData fontsUploadedData = (FontsUploadedData) other;

        // Checks fields in declaration order, the ints with != and the strings with
        // Intrinsics.areEqual, and returns false at the first difference. The id alone does not
        // decide equality, so two records with the same id but a different path are unequal.
        if (characterSize != fontsUploadedData.characterSize)
            return false;
        if (!Intrinsics.areEqual(fileName, fontsUploadedData.fileName))
            return false;
        if (id != fontsUploadedData.id)
            return false;
        if (!Intrinsics.areEqual(mime, fontsUploadedData.mime))
            return false;
        if (!Intrinsics.areEqual(name, fontsUploadedData.name))
            return false;
        if (!Intrinsics.areEqual(path, fontsUploadedData.path))
            return false;
        if (!Intrinsics.areEqual(postscriptName, fontsUploadedData.postscriptName))
            return false;
        if (!Intrinsics.areEqual(thumbnail, fontsUploadedData.thumbnail))
            return false;
        if (userId != fontsUploadedData.userId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the nine fields with multiplier 31 in the same order equals uses. For example,
        // characterSize 3 and a fileName hash h give 93 + h, and id is then added to 31 times
        // that. Overflow wraps.
        int result = characterSize;
        result = 31 * result + fileName.hashCode();
        result = 31 * result + id;
        result = 31 * result + mime.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + postscriptName.hashCode();
        result = 31 * result + thumbnail.hashCode();
        result = 31 * result + userId;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including path and userId, as name=value pairs in declaration order.
        return "FontsUploadedData(characterSize=" + characterSize
                + ", fileName=" + fileName
                + ", id=" + id
                + ", mime=" + mime
                + ", name=" + name
                + ", path=" + path
                + ", postscriptName=" + postscriptName
                + ", thumbnail=" + thumbnail
                + ", userId=" + userId
                + ')';
    }
}
