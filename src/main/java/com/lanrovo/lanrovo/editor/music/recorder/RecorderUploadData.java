/*
 * Holds a list of SoundsData entries and an int folderId, runs x_2.h on the list in both the
 * constructor and copy, and compares, hashes and prints both fields.
 */
package com.lanrovo.lanrovo.editor.music.recorder;

import android.support.v4.media.d_2;

import com.lanrovo.lanrovo.editor.music.addmusic.SoundsData;

import de.k_2;
import de.o_2;

import e0.b_2;

import java.util.List;

import n4.x_2;

@o_2(generateAdapter = true)
public final class RecorderUploadData {
    public final List<SoundsData> audios;
    public final int folderId;

    public RecorderUploadData(@k_2(name = "audios") List<SoundsData> audios, @k_2(name = "folderId") int folderId) {
        x_2.h(audios, "audios");
        this.audios = audios;
        this.folderId = folderId;
    }

    public final RecorderUploadData copy(@k_2(name = "audios") List<SoundsData> audios, @k_2(name = "folderId") int folderId) {
        x_2.h(audios, "audios");
        return new RecorderUploadData(audios, folderId);
    }

    /**
     * Two instances are equal only when x_2.d accepts their two lists and their folderId values
     * are the same.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecorderUploadData)) {
            return false;
        }
        RecorderUploadData recorderUploadData = (RecorderUploadData) obj;
        if (!x_2.d(this.audios, recorderUploadData.audios)) {
            return false;
        }
        return this.folderId == recorderUploadData.folderId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes listHash*31 + folderId; a list hashing to 1 with folderId 4 gives 35. The
        // constructor stores the list it was given rather than a copy, so changing that list's
        // contents later changes this value.
        return (this.audios.hashCode() * 31) + this.folderId;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = d_2.a("RecorderUploadData(audios=");
        builder.append(this.audios);
        builder.append(", folderId=");
        return b_2.a(builder, this.folderId, ')');
    }
}
