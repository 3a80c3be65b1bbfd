/*
 * Holds one uploaded font entry as an immutable value made of three int fields and six string
 * fields. Each field is set through the constructor, and its @Json annotation maps it to a JSON
 * key of the same name. The JSON adapter in this package reads and writes exactly these nine keys
 * and calls this constructor, so adding or renaming a field means changing both classes. equals,
 * hashCode and toString all walk the fields in declaration order.
 */
package com.lanrovo.lanrovo.edit.model.fontsuploadedmodel;

import de.Json;
import de.JsonClass;

import g1.HashHelper;

import n4.Intrinsics;

/**
 * Data font model of list
 *
 */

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

	/**
	 * Each of the six String parameters is passed to Intrinsics.h with its own name before any
	 * field is assigned. The three int parameters skip that step, because a primitive cannot be
	 * null.
	 */
	public FontsUploadedData(@Json(name = "characterSize") int characterSize, @Json(name = "fileName") String fileName, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "name") String name, @Json(name = "path") String path, @Json(name = "postscriptName") String postscriptName, @Json(name = "thumbnail") String thumbnail, @Json(name = "userId") int userId) {
		Intrinsics.h(fileName, "fileName");
		Intrinsics.h(mime, "mime");
		Intrinsics.h(name, "name");
		Intrinsics.h(path, "path");
		Intrinsics.h(postscriptName, "postscriptName");
		Intrinsics.h(thumbnail, "thumbnail");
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
	 * Builds the new instance only from its arguments and never reads this object's fields. A
	 * caller who wants to change one value must therefore still pass the other eight.
	 */
	public final FontsUploadedData copy(@Json(name = "characterSize") int characterSize, @Json(name = "fileName") String fileName, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "name") String name, @Json(name = "path") String path, @Json(name = "postscriptName") String postscriptName, @Json(name = "thumbnail") String thumbnail, @Json(name = "userId") int userId) {
		Intrinsics.h(fileName, "fileName");
		Intrinsics.h(mime, "mime");
		Intrinsics.h(name, "name");
		Intrinsics.h(path, "path");
		Intrinsics.h(postscriptName, "postscriptName");
		Intrinsics.h(thumbnail, "thumbnail");
		return new FontsUploadedData(characterSize, fileName, id, mime, name, path, postscriptName, thumbnail, userId);
	}

	/**
	 * Two instances are equal only when all nine fields match. The int fields are compared with !=
	 * and the strings through Intrinsics.d.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FontsUploadedData)) return false;
		FontsUploadedData data = (FontsUploadedData) other;
		if (characterSize != data.characterSize) return false;
		if (!Intrinsics.d(fileName, data.fileName)) return false;
		if (id != data.id) return false;
		if (!Intrinsics.d(mime, data.mime)) return false;
		if (!Intrinsics.d(name, data.name)) return false;
		if (!Intrinsics.d(path, data.path)) return false;
		if (!Intrinsics.d(postscriptName, data.postscriptName)) return false;
		if (!Intrinsics.d(thumbnail, data.thumbnail)) return false;
		if (userId != data.userId) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Draws on the same nine fields as equals, so a field added to equals must also join this
		// chain. The chain starts from characterSize times 31, feeds the running value with 31
		// into HashHelper.a for each string, and adds userId last with no multiply after it.
		int hash = characterSize * 31;
		hash = (HashHelper.a(fileName, hash, 31) + id) * 31;
		hash = HashHelper.a(mime, hash, 31);
		hash = HashHelper.a(name, hash, 31);
		hash = HashHelper.a(path, hash, 31);
		hash = HashHelper.a(postscriptName, hash, 31);
		hash = HashHelper.a(thumbnail, hash, 31);
		hash += userId;
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FontsUploadedData(characterSize=");
		sb.append(characterSize);
		sb.append(", fileName=");
		sb.append(fileName);
		sb.append(", id=");
		sb.append(id);
		sb.append(", mime=");
		sb.append(mime);
		sb.append(", name=");
		sb.append(name);
		sb.append(", path=");
		sb.append(path);
		sb.append(", postscriptName=");
		sb.append(postscriptName);
		sb.append(", thumbnail=");
		sb.append(thumbnail);
		sb.append(", userId=");
		sb.append(userId);
		sb.append(')');
		return sb.toString();
	}

}
