/*
 * Wraps a list of TTSDoneRequest entries so TTSUploadRequestWrapperJsonAdapter can write it as a
 * JSON object with one sounds key; equality, hash code and text form all come from that list.
 */
package com.lanrovo.videoeditor.api;

import cg.JsonClass;

import com.lanrovo.videoeditor.music.voicegenerator.TTSDoneRequest;

import java.util.List;

import ph.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TTSUploadRequestWrapper {
    public final List<TTSDoneRequest> sounds;

    /**
     * The list is kept by reference, so later changes to it show up in equals, hashCode and
     * toString.
     */
    public TTSUploadRequestWrapper(List<TTSDoneRequest> list) {
        this.sounds = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TTSUploadRequestWrapper)) {
            return false;
        }
        return Intrinsics.a(this.sounds, ((TTSUploadRequestWrapper) obj).sounds);
    }

    @Override
    public int hashCode() {
        return this.sounds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TTSUploadRequestWrapper(sounds=");
        builder.append(this.sounds);
        builder.append(')');
        return builder.toString();
    }
}
