package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Maps MediaSupportData to a JSON object of four string arrays.
 */
public final class MediaSupportDataJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<List<String>> listOfStringAdapter;

	public MediaSupportDataJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		options = JsonReader.Options.of("audio", "font", "image", "video");
		// One adapter is shared by all four fields; the name passed is only the first of them.
		listOfStringAdapter = moshi.adapter(Types.e(List.class, String.class), EmptySet.INSTANCE, "audio");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		List<String> audio = null;
		List<String> font = null;
		List<String> image = null;
		List<String> video = null;
		while (reader.hasNext()) {
			// Cases 0 to 3 are positions in options (audio, font, image, video), so reorder both
			// together.
			switch (reader.selectName(options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// An empty array is accepted and only a JSON null fails here. A repeated key
					// keeps the last value.
					audio = listOfStringAdapter.fromJson(reader);
					if (audio == null) throw Util.unexpectedNull("audio", "audio", reader);
					break;
				case 1:
					font = listOfStringAdapter.fromJson(reader);
					if (font == null) throw Util.unexpectedNull("font", "font", reader);
					break;
				case 2:
					image = listOfStringAdapter.fromJson(reader);
					if (image == null) throw Util.unexpectedNull("image", "image", reader);
					break;
				case 3:
					video = listOfStringAdapter.fromJson(reader);
					if (video == null) throw Util.unexpectedNull("video", "video", reader);
					break;
			}
		}
		reader.endObject();
		// A key that never appeared leaves its local null and fails here.
		if (audio == null) throw Util.missingProperty("audio", "audio", reader);
		if (font == null) throw Util.missingProperty("font", "font", reader);
		if (image == null) throw Util.missingProperty("image", "image", reader);
		if (video == null) throw Util.missingProperty("video", "video", reader);
		return new MediaSupportData(audio, font, image, video);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		MediaSupportData value_ = (MediaSupportData) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// requireNonNull throws NullPointerException with this message when value_ is null.
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.beginObject();
		writer.name("audio");
		listOfStringAdapter.toJson(writer, value_.audio);
		writer.name("font");
		listOfStringAdapter.toJson(writer, value_.font);
		writer.name("image");
		listOfStringAdapter.toJson(writer, value_.image);
		writer.name("video");
		listOfStringAdapter.toJson(writer, value_.video);
		writer.endObject();
	}

	@Override
	public String toString() {
		// Capacity 42 covers the 38 characters of GeneratedJsonAdapter(MediaSupportData).
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("MediaSupportData");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
