/*
 * Holds up to four preview strings, one for each labelled size (_180p, _360p, _480p, _720p), as an
 * immutable value. PreviewUrlsJsonAdapter decodes it from JSON, and as a Parcelable it can be
 * passed between Android components. Any of the four fields may be null: the constructor stores
 * its arguments without checks, and hashCode and the parcel code handle null. Parcel writing and
 * reading use the same field order, so the two must be changed together.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import cg.j_2;
import cg.n_2;

import d3.l_2;

import ph.h0_2;

@n_2(generateAdapter = true)
public final class PreviewUrls implements Parcelable {
    public static final Creator<PreviewUrls> CREATOR = new PreviewUrlsCreator();

    public final String p180;
    public final String p360;
    public final String p480;
    public final String p720;

    /**
     * The strings in these annotations are the same keys that PreviewUrlsJsonAdapter lists in its
     * options, _180p through _720p; the field names drop the leading underscore.
     */
    public PreviewUrls(@j_2(name = "_180p") String p180, @j_2(name = "_360p") String p360, @j_2(name = "_480p") String p480, @j_2(name = "_720p") String p720) {
        this.p180 = p180;
        this.p360 = p360;
        this.p480 = p480;
        this.p720 = p720;
    }

    public final PreviewUrls copy(@j_2(name = "_180p") String p180, @j_2(name = "_360p") String p360, @j_2(name = "_480p") String p480, @j_2(name = "_720p") String p720) {
        return new PreviewUrls(p180, p360, p480, p720);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PreviewUrls))
            return false;
        PreviewUrls urls = (PreviewUrls) other;
        if (!h0_2.a(this.p180, urls.p180))
            return false;
        if (!h0_2.a(this.p360, urls.p360))
            return false;
        if (!h0_2.a(this.p480, urls.p480))
            return false;
        if (!h0_2.a(this.p720, urls.p720))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        String p180 = this.p180;
        // Each field adds its hash, or 0 when null, and the running total is multiplied by 31
        // before the next field. Example: p180 = "a" (hash 97) with the others null gives 97 * 31
        // * 31 * 31 = 2889727; all four null gives 0.
        int result = (p180 == null ? 0 : p180.hashCode()) * 31;
        String p360 = this.p360;
        result = (result + (p360 == null ? 0 : p360.hashCode())) * 31;
        String p480 = this.p480;
        result = (result + (p480 == null ? 0 : p480.hashCode())) * 31;
        String p720 = this.p720;
        result = result + (p720 != null ? p720.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return l_2.a(c_2.a("PreviewUrls(p180=").append(this.p180).append(", p360=").append(this.p360)
                .append(", p480=").append(this.p480).append(", p720="), this.p720, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four strings go out in field order, and createFromParcel reads them back in that
        // same order, so reordering either side would shift values between sizes.
        h0_2.e(out, "out");
        out.writeString(this.p180);
        out.writeString(this.p360);
        out.writeString(this.p480);
        out.writeString(this.p720);
    }

    /**
     * Rebuilds a PreviewUrls from a parcel by reading four strings, and creates typed arrays of
     * the requested size for the Parcelable contract.
     */
    public static final class PreviewUrlsCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            h0_2.e(parcel, "parcel");
            return new PreviewUrls(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new PreviewUrls[size];
        }
    }
}
