/*
 * Holds four lists of strings, keyed audio, font, image and video, as one immutable value whose
 * JSON form is read and written by its adapter in this package. equals and hashCode both use all
 * four lists.
 */
package com.lanrovo.lanrovo.edit.model.mediasupportmodel;

import de.Json;
import de.JsonClass;

import java.util.List;

import n4.Intrinsics;

import tb.Companion;

@JsonClass(generateAdapter = true)
public final class MediaSupportData {

	public final List<String> audio;

	public final List<String> font;

	public final List<String> image;

	public final List<String> video;

	/**
	 * Each list is passed to Intrinsics.h by name and then stored as the caller's own object.
	 * final fixes which list is held, not what it contains, so later changes made through the
	 * caller's reference show up here.
	 */
	public MediaSupportData(@Json(name = "audio") List<String> audio, @Json(name = "font") List<String> font, @Json(name = "image") List<String> image, @Json(name = "video") List<String> video) {
		Intrinsics.h(audio, "audio");
		Intrinsics.h(font, "font");
		Intrinsics.h(image, "image");
		Intrinsics.h(video, "video");
		this.audio = audio;
		this.font = font;
		this.image = image;
		this.video = video;
	}

	public final MediaSupportData copy(@Json(name = "audio") List<String> audio, @Json(name = "font") List<String> font, @Json(name = "image") List<String> image, @Json(name = "video") List<String> video) {
		Intrinsics.h(audio, "audio");
		Intrinsics.h(font, "font");
		Intrinsics.h(image, "image");
		Intrinsics.h(video, "video");
		return new MediaSupportData(audio, font, image, video);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MediaSupportData)) return false;
		MediaSupportData data = (MediaSupportData) other;
		if (!Intrinsics.d(audio, data.audio)) return false;
		if (!Intrinsics.d(font, data.font)) return false;
		if (!Intrinsics.d(image, data.image)) return false;
		if (!Intrinsics.d(video, data.video)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Starts from audio's hash times 31 and feeds font and image through Companion.a with the
		// running value and 31. video's hash is added last with no further multiply.
		int hash = audio.hashCode() * 31;
		hash = Companion.a(font, hash, 31);
		hash = Companion.a(image, hash, 31);
		hash += video.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MediaSupportData(audio=");
		sb.append(audio);
		sb.append(", font=");
		sb.append(font);
		sb.append(", image=");
		sb.append(image);
		sb.append(", video=");
		sb.append(video);
		sb.append(')');
		return sb.toString();
	}

}
