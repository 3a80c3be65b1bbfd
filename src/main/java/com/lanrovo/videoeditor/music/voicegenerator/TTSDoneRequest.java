/*
 * Immutable value pairing a URL with a title, read and written as JSON through the Moshi adapter
 * that @JsonClass marks it for. Equality, hashing and the text form all use both fields, so two
 * requests are equal only when URL and title both match.
 */
package com.lanrovo.videoeditor.music.voicegenerator;

import android.support.v4.media.c_2;

import kotlinintrinsics.Intrinsics;

import moshi.JsonClass;

import textutil.StringBuilders;

@JsonClass(generateAdapter = true)
public final class TTSDoneRequest {
    public final String url;
    public final String title;

    public TTSDoneRequest(String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");

        this.url = url;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TTSDoneRequest)) return false;

        TTSDoneRequest that = (TTSDoneRequest) o;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = url.hashCode();
        // Combines both field hashes with the usual 31 multiplier, so requests that are equal by
        // equals also hash alike.
        result = 31 * result + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(c_2.a("TTSDoneRequest(url=").append(url).append(", title="), title, ')');
    }
}
