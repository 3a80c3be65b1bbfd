/*
 * Reads and writes MediaSupportData as a JSON object with four list-of-string keys, all handled by
 * one shared list adapter. fromJson gathers each key into a nullable local in whatever order the
 * keys arrive. It builds the object only after all four have been seen, and toJson writes them in
 * field order.
 */
package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class MediaSupportDataJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<List<String>> listOfStringAdapter;

	public MediaSupportDataJsonAdapter(Moshi moshi) {
		Intrinsics.h(moshi, "moshi");
		options = JsonReader.Options.of("audio", "font", "image", "video");
		// The element type is formed by Types.e from List.class and String.class. The one
		// resulting adapter serves audio, font, image and video alike.
		listOfStringAdapter = moshi.adapter(Types.e(List.class, String.class), EmptySet.q, "audio");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.h(reader, "reader");
		reader.c();
		List<String> audio = null;
		List<String> font = null;
		List<String> image = null;
		List<String> video = null;
		while (reader.r()) {
			switch (reader.L(options)) {
				// Unknown keys go through N and V and leave every local untouched.
				case -1:
					reader.N();
					reader.V();
					break;
				case 0:
					// A repeated key replaces the earlier list. A list read as null throws from
					// Util.l immediately, rather than waiting for the checks after the loop.
					audio = listOfStringAdapter.fromJson(reader);
					if (audio == null) throw Util.l("audio", "audio", reader);
					break;
				case 1:
					font = listOfStringAdapter.fromJson(reader);
					if (font == null) throw Util.l("font", "font", reader);
					break;
				case 2:
					image = listOfStringAdapter.fromJson(reader);
					if (image == null) throw Util.l("image", "image", reader);
					break;
				case 3:
					video = listOfStringAdapter.fromJson(reader);
					if (video == null) throw Util.l("video", "video", reader);
					break;
			}
		}
		reader.h();
		// A key absent from the whole object leaves its local null and throws from Util.e here.
		// The checks run in field order, so with both font and video missing, the error names
		// font.
		if (audio == null) throw Util.e("audio", "audio", reader);
		if (font == null) throw Util.e("font", "font", reader);
		if (image == null) throw Util.e("image", "image", reader);
		if (video == null) throw Util.e("video", "video", reader);
		return new MediaSupportData(audio, font, image, video);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		MediaSupportData value_ = (MediaSupportData) value;
		Intrinsics.h(writer, "writer");
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.c();
		writer.w("audio");
		listOfStringAdapter.toJson(writer, value_.audio);
		writer.w("font");
		listOfStringAdapter.toJson(writer, value_.font);
		writer.w("image");
		listOfStringAdapter.toJson(writer, value_.image);
		writer.w("video");
		listOfStringAdapter.toJson(writer, value_.video);
		writer.l();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("MediaSupportData");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.g(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
