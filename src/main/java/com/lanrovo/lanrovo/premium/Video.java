/*
 * Immutable pair of PriceAndId entries for the 720 and 1080 tiers, read and written under the JSON
 * keys "720" and "1080". Both entries must be non-null, and equality, hashing and the text form
 * cover exactly these two fields.
 */
package com.lanrovo.lanrovo.premium;

import android.support.v4.media.d_2;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Video {

    public final PriceAndId hd720;

    public final PriceAndId hd1080;

    public Video(@Json(name = "720") PriceAndId hd720, @Json(name = "1080") PriceAndId hd1080) {

        Intrinsics.checkNotNullParameter(hd720, "hd720");
        Intrinsics.checkNotNullParameter(hd1080, "hd1080");
        this.hd720 = hd720;
        this.hd1080 = hd1080;
    }

    public final Video copy(@Json(name = "720") PriceAndId hd720, @Json(name = "1080") PriceAndId hd1080) {
        Intrinsics.checkNotNullParameter(hd720, "hd720");
        Intrinsics.checkNotNullParameter(hd1080, "hd1080");
        return new Video(hd720, hd1080);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        if (!Intrinsics.areEqual(this.hd720, video.hd720)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hd1080, video.hd1080)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equals 31 * hd720.hashCode() + hd1080.hashCode(), so swapping the two entries usually
        // changes the hash.
        return this.hd1080.hashCode() + (this.hd720.hashCode() * 31);
    }

    public String toString() {
        StringBuilder a = d_2.a("Video(hd720=");
        a.append(this.hd720);
        a.append(", hd1080=");
        a.append(this.hd1080);
        a.append(')');
        return a.toString();
    }
}
