/*
 * Holds one recorded audio entry as eight final fields, all set once in the constructor. The
 * constructor and copy both run x_2.h on mime, path and title before building, so those three
 * strings go through the same step whichever way an instance is made. Equality, hashing and text
 * output each cover all eight fields, and the names in the k_2 annotations match the keys
 * RecorderAudioDataJsonAdapter reads and writes.
 */
package com.lanrovo.lanrovo.editor.music.recorder;

import android.support.v4.media.d_2;

import de.k_2;
import de.o_2;

import g1.e_2;

import n4.x_2;

@o_2(generateAdapter = true)
public final class RecorderAudioData {
    public final double duration;
    public final int fileSize;
    public final int id;
    public final String mime;
    public final String path;
    public final String title;
    public final int userId;
    public final boolean voiceOver;

    public RecorderAudioData(@k_2(name = "duration") double duration, @k_2(name = "fileSize") int fileSize, @k_2(name = "id") int id, @k_2(name = "mime") String mime, @k_2(name = "path") String path, @k_2(name = "title") String title, @k_2(name = "userId") int userId, @k_2(name = "voiceOver") boolean voiceOver) {
        x_2.h(mime, "mime");
        x_2.h(path, "path");
        x_2.h(title, "title");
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
     * Returns a new instance built only from the arguments, with no fallback to this object's
     * values; this object stays unchanged because every field is final.
     */
    public final RecorderAudioData copy(@k_2(name = "duration") double duration, @k_2(name = "fileSize") int fileSize, @k_2(name = "id") int id, @k_2(name = "mime") String mime, @k_2(name = "path") String path, @k_2(name = "title") String title, @k_2(name = "userId") int userId, @k_2(name = "voiceOver") boolean voiceOver) {
        x_2.h(mime, "mime");
        x_2.h(path, "path");
        x_2.h(title, "title");
        return new RecorderAudioData(duration, fileSize, id, mime, path, title, userId, voiceOver);
    }

    /**
     * Compares the eight fields in declaration order and returns false at the first mismatch;
     * hashCode reads the same fields, so a field added to one method must be added to the other to
     * keep equal objects hashing alike.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecorderAudioData)) {
            return false;
        }
        RecorderAudioData recorderAudioData = (RecorderAudioData) obj;
        if (!x_2.d(Double.valueOf(this.duration), Double.valueOf(recorderAudioData.duration))) {
            return false;
        }
        if (this.fileSize != recorderAudioData.fileSize) {
            return false;
        }
        if (this.id != recorderAudioData.id) {
            return false;
        }
        if (!x_2.d(this.mime, recorderAudioData.mime)) {
            return false;
        }
        if (!x_2.d(this.path, recorderAudioData.path)) {
            return false;
        }
        if (!x_2.d(this.title, recorderAudioData.title)) {
            return false;
        }
        if (this.userId != recorderAudioData.userId) {
            return false;
        }
        return this.voiceOver == recorderAudioData.voiceOver;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long durationBits = Double.doubleToLongBits(this.duration);
        // Folds the 64 bits of duration into an int by XOR of the high and low halves, then
        // multiplies by 31 and adds each int field; for duration 0.0, fileSize 2 and id 3 this
        // gives ((0*31+2)*31+3)*31 = 2015 before the strings are mixed in.
        int idHash = (((int) (durationBits ^ durationBits >>> 32) * 31 + this.fileSize) * 31 + this.id) * 31;
        int mimeHash = e_2.a(this.mime, idHash, 31);
        int pathHash = e_2.a(this.path, mimeHash, 31);
        int userIdHash = (e_2.a(this.title, pathHash, 31) + this.userId) * 31;
        int voiceOverHash = this.voiceOver ? 1 : 0;
        // Adds 1 when voiceOver is true and 0 when false, because the conditional maps a
        // voiceOverHash of 1 to 1 and leaves 0 as 0.
        return userIdHash + (voiceOverHash != 0 ? 1 : voiceOverHash);
    }

    /**
     * Lists every field as name=value in declaration order, separated by commas and closed with
     * ')'.
     */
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
