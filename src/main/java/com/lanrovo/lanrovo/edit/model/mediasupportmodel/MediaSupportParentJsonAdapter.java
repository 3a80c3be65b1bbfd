package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import rb.IntWriter;

import kotlin.collections.EmptySet;

/**
 * Reads and writes MediaSupportParent. The nested data object goes through the MediaSupportData
 * adapter that Moshi supplies.
 */
public final class MediaSupportParentJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<MediaSupportData> dataAdapter;

	public final JsonAdapter<String> stringAdapter;

	public final JsonAdapter<Integer> intAdapter;

	public MediaSupportParentJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		options = JsonReader.Options.of("data", "message", "status");
		dataAdapter = moshi.adapter(MediaSupportData.class, EmptySet.INSTANCE, "data");
		stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
		intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		// Error calls below pass data_ as the property and data as the JSON key.
		MediaSupportData data_ = null;
		String message = null;
		Integer status = null;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					data_ = dataAdapter.fromJson(reader);
					// A JSON null for data fails here rather than producing an empty
					// MediaSupportData.
					if (data_ == null) throw Util.unexpectedNull("data_", "data", reader);
					break;
				case 1:
					message = stringAdapter.fromJson(reader);
					if (message == null) throw Util.unexpectedNull("message", "message", reader);
					break;
				case 2:
					status = intAdapter.fromJson(reader);
					if (status == null) throw Util.unexpectedNull("status", "status", reader);
					break;
			}
		}
		reader.endObject();
		// Any key that never appeared fails here. status gets no default of 0.
		if (data_ == null) throw Util.missingProperty("data_", "data", reader);
		if (message == null) throw Util.missingProperty("message", "message", reader);
		if (status == null) throw Util.missingProperty("status", "status", reader);
		int status2 = status.intValue();
		return new MediaSupportParent(data_, message, status2);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		MediaSupportParent value_ = (MediaSupportParent) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// requireNonNull throws NullPointerException with this message when value_ is null.
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.beginObject();
		writer.name("data");
		dataAdapter.toJson(writer, value_.data);
		writer.name("message");
		stringAdapter.toJson(writer, value_.message);
		writer.name("status");
		IntWriter.a(value_.status, intAdapter, writer);
	}

	@Override
	public String toString() {
		// Capacity 42 covers the 40 characters of GeneratedJsonAdapter(MediaSupportParent).
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("MediaSupportParent");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
