/*
 * Wraps a MediaSupportData payload together with a message string and an int status as an
 * immutable value, with a JSON key mapped on each constructor parameter.
 */
package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import de.Json;
import de.JsonClass;

import g1.HashHelper;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaSupportParent {

	public final MediaSupportData data;
	public final String message;
	public final int status;

	/**
	 * data and message go through Intrinsics.h by name; status is a primitive and does not.
	 */
	public MediaSupportParent(@Json(name = "data") MediaSupportData data, @Json(name = "message") String message, @Json(name = "status") int status) {
		Intrinsics.h(data, "data");
		Intrinsics.h(message, "message");
		this.data = data;
		this.message = message;
		this.status = status;
	}

	public final MediaSupportParent copy(@Json(name = "data") MediaSupportData data, @Json(name = "message") String message, @Json(name = "status") int status) {
		Intrinsics.h(data, "data");
		Intrinsics.h(message, "message");
		return new MediaSupportParent(data, message, status);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MediaSupportParent)) return false;
		MediaSupportParent parent = (MediaSupportParent) other;
		if (!Intrinsics.d(data, parent.data)) return false;
		if (!Intrinsics.d(message, parent.message)) return false;
		if (status != parent.status) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Begins from data.hashCode(), the MediaSupportData method above, so the result depends on
		// all four of its lists. It then folds in message through HashHelper.a and adds status
		// last.
		int hash = data.hashCode() * 31;
		hash = (HashHelper.a(message, hash, 31) + status);
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MediaSupportParent(data=");
		sb.append(data);
		sb.append(", message=");
		sb.append(message);
		sb.append(", status=");
		sb.append(status);
		sb.append(')');
		return sb.toString();
	}

}
