/*
 * Converts FontsUploadedData to and from a JSON object keyed by its nine field names. fromJson
 * gathers each value into a nullable local as keys arrive, in any order, and builds the object
 * only once all nine have been found, so a partial instance is never returned. toJson writes the
 * keys in field order. One shared adapter serves the three int fields and another serves the six
 * string fields.
 */
package com.lanrovo.lanrovo.edit.model.fontsuploadedmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class FontsUploadedDataJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<Integer> intAdapter;

	public final JsonAdapter<String> stringAdapter;

	public FontsUploadedDataJsonAdapter(Moshi moshi) {
		Intrinsics.h(moshi, "moshi");
		// The position of each name here is the number reader.L returns for it, and the switch
		// cases in fromJson depend on that order. For example, characterSize is 0 and userId is 8,
		// so reordering names means renumbering cases.
		options = JsonReader.Options.of("characterSize", "fileName", "id", "mime", "name", "path", "postscriptName", "thumbnail", "userId");
		intAdapter = moshi.adapter(Integer.TYPE, EmptySet.q, "characterSize");
		stringAdapter = moshi.adapter(String.class, EmptySet.q, "fileName");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.h(reader, "reader");
		reader.c();
		Integer characterSize = null;
		Integer id = null;
		Integer userId = null;
		String fileName = null;
		String mime = null;
		String name = null;
		String path = null;
		String postscriptName = null;
		String thumbnail = null;
		while (reader.r()) {
			switch (reader.L(options)) {
				// A key missing from options lands here and goes through N and V. Its value is
				// stored in no local, and the loop moves on.
				case -1:
					reader.N();
					reader.V();
					break;
				case 0:
					// A key that appears twice overwrites its earlier value, so the last
					// occurrence wins. A present key whose value the adapter returns as null
					// throws from Util.l at once.
					characterSize = intAdapter.fromJson(reader);
					if (characterSize == null) throw Util.l("characterSize", "characterSize", reader);
					break;
				case 1:
					fileName = stringAdapter.fromJson(reader);
					if (fileName == null) throw Util.l("fileName", "fileName", reader);
					break;
				case 2:
					id = intAdapter.fromJson(reader);
					if (id == null) throw Util.l("id", "id", reader);
					break;
				case 3:
					mime = stringAdapter.fromJson(reader);
					if (mime == null) throw Util.l("mime", "mime", reader);
					break;
				case 4:
					name = stringAdapter.fromJson(reader);
					if (name == null) throw Util.l("name", "name", reader);
					break;
				case 5:
					path = stringAdapter.fromJson(reader);
					if (path == null) throw Util.l("path", "path", reader);
					break;
				case 6:
					postscriptName = stringAdapter.fromJson(reader);
					if (postscriptName == null) throw Util.l("postscriptName", "postscriptName", reader);
					break;
				case 7:
					thumbnail = stringAdapter.fromJson(reader);
					if (thumbnail == null) throw Util.l("thumbnail", "thumbnail", reader);
					break;
				case 8:
					userId = intAdapter.fromJson(reader);
					if (userId == null) throw Util.l("userId", "userId", reader);
					break;
			}
		}
		reader.h();
		// These checks run only after the loop. A key that never appeared leaves its local null
		// and throws from Util.e. For example, an object carrying every key except mime passes the
		// first checks and throws at the mime check. Each Integer is unboxed only after its own
		// null check.
		if (characterSize == null) throw Util.e("characterSize", "characterSize", reader);
		int characterSize2 = characterSize.intValue();
		if (fileName == null) throw Util.e("fileName", "fileName", reader);
		if (id == null) throw Util.e("id", "id", reader);
		int id2 = id.intValue();
		if (mime == null) throw Util.e("mime", "mime", reader);
		if (name == null) throw Util.e("name", "name", reader);
		if (path == null) throw Util.e("path", "path", reader);
		if (postscriptName == null) throw Util.e("postscriptName", "postscriptName", reader);
		if (thumbnail == null) throw Util.e("thumbnail", "thumbnail", reader);
		if (userId == null) throw Util.e("userId", "userId", reader);
		int userId2 = userId.intValue();
		return new FontsUploadedData(characterSize2, fileName, id2, mime, name, path, postscriptName, thumbnail, userId2);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		// The cast runs before any check, so a value of another type fails with
		// ClassCastException. A null value passes the cast and then fails requireNonNull with the
		// message below.
		FontsUploadedData value_ = (FontsUploadedData) value;
		Intrinsics.h(writer, "writer");
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.c();
		writer.w("characterSize");
		// The key string handed to NullableIntWriter.a is the name of the field written next, and
		// no writer.w call for that field follows. If fields are reordered, this string must move
		// with them.
		NullableIntWriter.a(value_.characterSize, intAdapter, writer, "fileName");
		stringAdapter.toJson(writer, value_.fileName);
		writer.w("id");
		NullableIntWriter.a(value_.id, intAdapter, writer, "mime");
		stringAdapter.toJson(writer, value_.mime);
		writer.w("name");
		stringAdapter.toJson(writer, value_.name);
		writer.w("path");
		stringAdapter.toJson(writer, value_.path);
		writer.w("postscriptName");
		stringAdapter.toJson(writer, value_.postscriptName);
		writer.w("thumbnail");
		stringAdapter.toJson(writer, value_.thumbnail);
		writer.w("userId");
		rb.IntWriter.a(value_.userId, intAdapter, writer);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("FontsUploadedData");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.g(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
