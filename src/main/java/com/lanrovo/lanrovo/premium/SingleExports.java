/*
 * Immutable value wrapping one Video; its equality, hash and text form all come from that single
 * field.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SingleExports {
    public final Video video;

    public SingleExports(Video video) {
        this.video = video;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleExports)) {
            return false;
        }
        SingleExports exports = (SingleExports) other;
        return Intrinsics.areEqual(video, exports.video);
    }

    @Override
    public int hashCode() {
        // The hash is just the video's hash, so two instances that equals accepts as equal also
        // get the same hash.
        return video.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("SingleExports(video=").append(video).append(')').toString();
    }
}
