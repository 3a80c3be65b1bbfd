/*
 * Immutable value holding one url string, with equality and hashing based only on that url.
 */
package com.lanrovo.videoeditor.music;

import android.support.v4.media.c_2;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import stringfinish.StringValueFinisher;

@JsonClass(
        generateAdapter = true
)
public final class TTSResponse {
    public final String url;

    public TTSResponse(String url) {
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TTSResponse)) {
            return false;
        } else {
            TTSResponse response = (TTSResponse) other;
            return Intrinsics.areEqual(url, response.url);
        }
    }

    /**
     * url must be non-null here: the constructor accepts null, and hashCode then throws
     * NullPointerException, while equals treats two null urls as equal.
     */
    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return StringValueFinisher.finish(c_2.a("TTSResponse(url="), this.url, ')');
    }
}
