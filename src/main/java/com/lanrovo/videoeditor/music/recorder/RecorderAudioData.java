/*
 * Immutable record of eight fields that map to the JSON keys named in the @Json annotations, with
 * value-based equality, hashing and toString. mime, path and title must be non-null, which
 * Intrinsics checks enforce in both the constructor and copy. The numeric and boolean fields are
 * primitives and cannot be null.
 */
package com.lanrovo.videoeditor.music.recorder;

import android.support.v4.media.c_2;

import androidx.recyclerview.widget.w_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import hashing.HashAccumulator;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class RecorderAudioData {
    public final double duration;
    public final int fileSize;
    public final int id;
    public final String mime;
    public final String path;
    public final String title;
    public final int userId;
    public final boolean voiceOver;

    public RecorderAudioData(@Json(name = "duration") double duration, @Json(name = "fileSize") int fileSize, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "path") String path, @Json(name = "title") String title, @Json(name = "userId") int userId, @Json(name = "voiceOver") boolean voiceOver) {
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(title, "title");

        this.duration = duration;
        this.fileSize = fileSize;
        this.id = id;
        this.mime = mime;
        this.path = path;
        this.title = title;
        this.userId = userId;
        this.voiceOver = voiceOver;
    }

    /**
     * copy takes every field explicitly and never reads the receiver, so callers must pass along
     * any values they want unchanged.
     */
    public final RecorderAudioData copy(@Json(name = "duration") double duration, @Json(name = "fileSize") int fileSize, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "path") String path, @Json(name = "title") String title, @Json(name = "userId") int userId, @Json(name = "voiceOver") boolean voiceOver) {
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(title, "title");

        return new RecorderAudioData(duration, fileSize, id, mime, path, title, userId, voiceOver);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecorderAudioData)) {
            return false;
        } else {
            RecorderAudioData data = (RecorderAudioData) other;
            // duration is compared through Double.equals rather than ==, so two NaN durations
            // count as equal and 0.0 differs from -0.0.
            if (!Intrinsics.areEqual(Double.valueOf(duration), Double.valueOf(data.duration))) {
                return false;
            } else if (fileSize != data.fileSize) {
                return false;
            } else if (id != data.id) {
                return false;
            } else if (!Intrinsics.areEqual(mime, data.mime)) {
                return false;
            } else if (!Intrinsics.areEqual(path, data.path)) {
                return false;
            } else if (!Intrinsics.areEqual(title, data.title)) {
                return false;
            } else if (userId != data.userId) {
                return false;
            } else {
                return voiceOver == data.voiceOver;
            }
        }
    }

    public int hashCode() {
        long durationBits = Double.doubleToLongBits(duration);
        // duration contributes its 64-bit pattern folded to 32 bits by XOR of the high and low
        // halves, the same fold Double.hashCode uses. Each later field is then added after a
        // multiply by 31, so NaN and signed-zero cases stay consistent with equals.
        int result = (((int) (durationBits ^ durationBits >>> 32) * 31 + fileSize) * 31 + id) * 31;
        result = HashAccumulator.add(mime, result, 31);
        result = HashAccumulator.add(path, result, 31);
        result = (HashAccumulator.add(title, result, 31) + userId) * 31;
        // voiceOver adds 1 when true and 0 when false, so two records that differ only in
        // voiceOver have hashes exactly one apart.
        byte voiceOverHash = voiceOver ? (byte) 1 : (byte) 0;
        return result + voiceOverHash;
    }

    public String toString() {
        StringBuilder builder = c_2.a("RecorderAudioData(duration=");
        builder.append(duration);
        builder.append(", fileSize=");
        builder.append(fileSize);
        builder.append(", id=");
        builder.append(id);
        builder.append(", mime=");
        builder.append(mime);
        builder.append(", path=");
        builder.append(path);
        builder.append(", title=");
        builder.append(title);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", voiceOver=");
        String text = w_2.a(builder, voiceOver, ')');
        return text;
    }
}
