package com.lanrovo.lanrovo.editor.music.recorder;

import android.support.v4.media.d_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import g1.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder. Every field is final and set once, so copy is the only way to get an
 * instance with changed values.
 */
@JsonClass(generateAdapter = true)
public final class RecorderAudioData {
    public final double duration;
    public final int fileSize;
    public final int id;
    public final String mime;
    public final String path;
    public final String title;
    public final int userId;
    public final boolean voiceOver;

    /**
     * The name strings on these parameters match the keys the JSON adapter reads and writes.
     * Renaming one side without the other makes them disagree.
     */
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
     * Returns a new object built from all eight arguments and leaves this instance unchanged.
     */
    public final RecorderAudioData copy(@Json(name = "duration") double duration, @Json(name = "fileSize") int fileSize, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "path") String path, @Json(name = "title") String title, @Json(name = "userId") int userId, @Json(name = "voiceOver") boolean voiceOver) {
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(title, "title");
        return new RecorderAudioData(duration, fileSize, id, mime, path, title, userId, voiceOver);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecorderAudioData)) {
            return false;
        }
        RecorderAudioData recorderAudioData = (RecorderAudioData) obj;
        if (!Intrinsics.areEqual(Double.valueOf(this.duration), Double.valueOf(recorderAudioData.duration))) {
            return false;
        }
        if (this.fileSize != recorderAudioData.fileSize) {
            return false;
        }
        if (this.id != recorderAudioData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, recorderAudioData.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, recorderAudioData.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recorderAudioData.title)) {
            return false;
        }
        if (this.userId != recorderAudioData.userId) {
            return false;
        }
        return this.voiceOver == recorderAudioData.voiceOver;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // doubleToLongBits makes 0.0 and -0.0 hash differently and gives every NaN the same bits.
        long durationBits = Double.doubleToLongBits(this.duration);
        // This uses the usual 31-multiplier chain, in the same field order as equals. For duration
        // 0.0, fileSize 10 and id 2 it gives ((0*31+10)*31+2)*31 = 9672.
        int idHash = (((int) (durationBits ^ durationBits >>> 32) * 31 + this.fileSize) * 31 + this.id) * 31;
        int mimeHash = e_2.a(this.mime, idHash, 31);
        int pathHash = e_2.a(this.path, mimeHash, 31);
        int userIdHash = (e_2.a(this.title, pathHash, 31) + this.userId) * 31;
        int voiceOverHash = this.voiceOver ? 1 : 0;
        // voiceOver adds 1 when true and 0 when false, and it is added last without a further
        // multiply.
        return userIdHash + (voiceOverHash != 0 ? 1 : voiceOverHash);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = d_2.a("RecorderAudioData(duration=");
        builder.append(this.duration);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", mime=");
        builder.append(this.mime);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", voiceOver=");
        builder.append(this.voiceOver);
        builder.append(')');
        return builder.toString();
    }
}
