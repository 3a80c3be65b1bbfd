/*
 * Immutable response pairing a folder id with a non-null list of SoundsData entries, mapped to
 * folderId and audios by a generated adapter. copy makes a new instance from replacement values.
 * Equality, hashing and the text form cover both fields.
 */
package com.lanrovo.lanrovo.editor.music.addmusic;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SoundsResponse {

    public final int folderId;
    public final List<SoundsData> audios;

    public SoundsResponse(@Json(name = "folderId") int folderId, @Json(name = "audios") List<SoundsData> audios) {
        // Rejecting a null list here lets hashCode and equals rely on audios being set.
        Intrinsics.checkNotNullParameter(audios, "audios");
        this.folderId = folderId;
        this.audios = audios;
    }

    public final SoundsResponse copy(@Json(name = "folderId") int folderId, @Json(name = "audios") List<SoundsData> audios) {
        Intrinsics.checkNotNullParameter(audios, "audios");
        return new SoundsResponse(folderId, audios);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SoundsResponse)) {
            return false;
        }
        SoundsResponse other = (SoundsResponse) obj;
        // The int comparison runs before the list comparison and can return false without walking
        // the list.
        if (this.folderId != other.folderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audios, other.audios)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the list hash with folderId times 31. For example, folderId 2 and a list hash
        // of 5 give 5 + 62 = 67.
        return this.audios.hashCode() + (this.folderId * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("SoundsResponse(folderId=");
        builder.append(this.folderId);
        builder.append(", audios=");
        builder.append(this.audios);
        builder.append(')');
        return builder.toString();
    }
}
