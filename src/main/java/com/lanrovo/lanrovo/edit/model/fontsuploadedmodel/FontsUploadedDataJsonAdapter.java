package com.lanrovo.lanrovo.edit.model.fontsuploadedmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import gb.NullableIntWriter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes FontsUploadedData as a flat JSON object with the nine keys listed in options.
 */
public final class FontsUploadedDataJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<Integer> intAdapter;

	public final JsonAdapter<String> stringAdapter;

	public FontsUploadedDataJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// The case numbers in fromJson are positions in this list, from characterSize at 0 to
		// userId at 8, so reorder both together.
		options = JsonReader.Options.of("characterSize", "fileName", "id", "mime", "name", "path", "postscriptName", "thumbnail", "userId");
		// Integer.TYPE asks Moshi for the primitive int adapter. This one instance serves
		// characterSize, id and userId.
		intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "characterSize");
		stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fileName");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		// Boxed locals start null to mean the key has not been seen, which a primitive int could
		// not express.
		Integer characterSize = null;
		Integer id = null;
		Integer userId = null;
		String fileName = null;
		String mime = null;
		String name = null;
		String path = null;
		String postscriptName = null;
		String thumbnail = null;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				// A key outside options lands here and sets no field.
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// A repeated key overwrites the earlier value. An explicit JSON null fails at
					// once.
					characterSize = intAdapter.fromJson(reader);
					if (characterSize == null) throw Util.unexpectedNull("characterSize", "characterSize", reader);
					break;
				case 1:
					fileName = stringAdapter.fromJson(reader);
					if (fileName == null) throw Util.unexpectedNull("fileName", "fileName", reader);
					break;
				case 2:
					id = intAdapter.fromJson(reader);
					if (id == null) throw Util.unexpectedNull("id", "id", reader);
					break;
				case 3:
					mime = stringAdapter.fromJson(reader);
					if (mime == null) throw Util.unexpectedNull("mime", "mime", reader);
					break;
				case 4:
					name = stringAdapter.fromJson(reader);
					if (name == null) throw Util.unexpectedNull("name", "name", reader);
					break;
				case 5:
					path = stringAdapter.fromJson(reader);
					if (path == null) throw Util.unexpectedNull("path", "path", reader);
					break;
				case 6:
					postscriptName = stringAdapter.fromJson(reader);
					if (postscriptName == null) throw Util.unexpectedNull("postscriptName", "postscriptName", reader);
					break;
				case 7:
					thumbnail = stringAdapter.fromJson(reader);
					if (thumbnail == null) throw Util.unexpectedNull("thumbnail", "thumbnail", reader);
					break;
				case 8:
					userId = intAdapter.fromJson(reader);
					if (userId == null) throw Util.unexpectedNull("userId", "userId", reader);
					break;
			}
		}
		reader.endObject();
		// A key that never appeared leaves its local null and fails here, so all nine are required
		// even though the int fields could have defaulted to 0.
		if (characterSize == null) throw Util.missingProperty("characterSize", "characterSize", reader);
		int characterSize2 = characterSize.intValue();
		if (fileName == null) throw Util.missingProperty("fileName", "fileName", reader);
		if (id == null) throw Util.missingProperty("id", "id", reader);
		int id2 = id.intValue();
		if (mime == null) throw Util.missingProperty("mime", "mime", reader);
		if (name == null) throw Util.missingProperty("name", "name", reader);
		if (path == null) throw Util.missingProperty("path", "path", reader);
		if (postscriptName == null) throw Util.missingProperty("postscriptName", "postscriptName", reader);
		if (thumbnail == null) throw Util.missingProperty("thumbnail", "thumbnail", reader);
		if (userId == null) throw Util.missingProperty("userId", "userId", reader);
		int userId2 = userId.intValue();
		return new FontsUploadedData(characterSize2, fileName, id2, mime, name, path, postscriptName, thumbnail, userId2);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		FontsUploadedData value_ = (FontsUploadedData) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// requireNonNull throws NullPointerException with this message when value_ is null.
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.beginObject();
		writer.name("characterSize");
		NullableIntWriter.a(value_.characterSize, intAdapter, writer, "fileName");
		stringAdapter.toJson(writer, value_.fileName);
		writer.name("id");
		NullableIntWriter.a(value_.id, intAdapter, writer, "mime");
		stringAdapter.toJson(writer, value_.mime);
		writer.name("name");
		stringAdapter.toJson(writer, value_.name);
		writer.name("path");
		stringAdapter.toJson(writer, value_.path);
		writer.name("postscriptName");
		stringAdapter.toJson(writer, value_.postscriptName);
		writer.name("thumbnail");
		stringAdapter.toJson(writer, value_.thumbnail);
		writer.name("userId");
		rb.IntWriter.a(value_.userId, intAdapter, writer);
	}

	@Override
	public String toString() {
		// Capacity 42 fits the 39 characters of GeneratedJsonAdapter(FontsUploadedData).
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("FontsUploadedData");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
