/*
 * Immutable pair of a list of Sound items and a folder id, with equality, hashing and toString
 * drawn from both fields; audios must be non-null, which is checked in the constructor and in
 * copy.
 */
package com.lanrovo.videoeditor.music.recorder;

import android.support.v4.media.c_2;

import com.lanrovo.videoeditor.model.Sound;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import intfinish.IntValueFinisher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
        generateAdapter = true
)
public final class RecorderUploadData {
    public final List<Sound> audios;
    public final int folderId;

    public RecorderUploadData(@Json(name = "audios") List<Sound> audios, @Json(name = "folderId") int folderId) {
        Intrinsics.checkNotNullParameter(audios, "audios");

        this.audios = audios;
        this.folderId = folderId;
    }

    public final RecorderUploadData copy(@Json(name = "audios") List<Sound> audios, @Json(name = "folderId") int folderId) {
        Intrinsics.checkNotNullParameter(audios, "audios");
        return new RecorderUploadData(audios, folderId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RecorderUploadData)) {
            return false;
        } else {
            RecorderUploadData data = (RecorderUploadData) other;
            // The lists are compared with List.equals, which for standard lists means the same
            // size and equal elements in the same order.
            if (!Intrinsics.areEqual(this.audios, data.audios)) {
                return false;
            } else {
                return this.folderId == data.folderId;
            }
        }
    }

    public int hashCode() {
        // Example: an empty standard list hashes to 1, so with folderId 7 the result is 1 * 31 + 7
        // = 38.
        int result = this.audios.hashCode();
        result = result * 31 + this.folderId;
        return result;
    }

    public String toString() {
        StringBuilder builder = c_2.a("RecorderUploadData(audios=");
        builder.append(this.audios);
        builder.append(", folderId=");
        String text = IntValueFinisher.finish(builder, this.folderId, ')');
        return text;
    }
}
