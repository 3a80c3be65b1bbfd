/*
 * Reads and writes MediaSupportParent as a JSON object with data, message and status keys. The
 * nested data object goes to an adapter obtained from Moshi for MediaSupportData. fromJson accepts
 * the keys in any order, stores nothing for other keys, and builds the parent only once all three
 * have been found. toJson writes them in the order data, message, status.
 */
package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import rb.IntWriter;

import ve.EmptySet;

public final class MediaSupportParentJsonAdapter extends JsonAdapter {

	public final JsonReader.Options options;

	public final JsonAdapter<MediaSupportData> dataAdapter;

	public final JsonAdapter<String> stringAdapter;

	public final JsonAdapter<Integer> intAdapter;

	public MediaSupportParentJsonAdapter(Moshi moshi) {
		Intrinsics.h(moshi, "moshi");
		// Positions here match the switch cases in fromJson: data is 0, message is 1 and status is
		// 2.
		options = JsonReader.Options.of("data", "message", "status");
		dataAdapter = moshi.adapter(MediaSupportData.class, EmptySet.q, "data");
		stringAdapter = moshi.adapter(String.class, EmptySet.q, "message");
		intAdapter = moshi.adapter(Integer.TYPE, EmptySet.q, "status");
	}

	@Override
	public Object fromJson(JsonReader reader) {
		Intrinsics.h(reader, "reader");
		reader.c();
		// The local is named data_, and the error calls pass that name first and the JSON key data
		// second.
		MediaSupportData data_ = null;
		String message = null;
		Integer status = null;
		while (reader.r()) {
			switch (reader.L(options)) {
				case -1:
					reader.N();
					reader.V();
					break;
				case 0:
					// A repeated key overwrites the earlier value, and a null result throws from
					// Util.l straight away.
					data_ = dataAdapter.fromJson(reader);
					if (data_ == null) throw Util.l("data_", "data", reader);
					break;
				case 1:
					message = stringAdapter.fromJson(reader);
					if (message == null) throw Util.l("message", "message", reader);
					break;
				case 2:
					status = intAdapter.fromJson(reader);
					if (status == null) throw Util.l("status", "status", reader);
					break;
			}
		}
		reader.h();
		// Any local still null after the object ends throws from Util.e. status is unboxed only
		// after its check.
		if (data_ == null) throw Util.e("data_", "data", reader);
		if (message == null) throw Util.e("message", "message", reader);
		if (status == null) throw Util.e("status", "status", reader);
		int status2 = status.intValue();
		return new MediaSupportParent(data_, message, status2);
	}

	@Override
	public void toJson(JsonWriter writer, Object value) {
		MediaSupportParent value_ = (MediaSupportParent) value;
		Intrinsics.h(writer, "writer");
		Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.c();
		writer.w("data");
		dataAdapter.toJson(writer, value_.data);
		writer.w("message");
		stringAdapter.toJson(writer, value_.message);
		writer.w("status");
		IntWriter.a(value_.status, intAdapter, writer);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(42);
		sb.append("GeneratedJsonAdapter(");
		sb.append("MediaSupportParent");
		sb.append(')');
		String builderAction = sb.toString();
		Intrinsics.g(builderAction, "StringBuilder(capacity).…builderAction).toString()");
		return builderAction;
	}

}
