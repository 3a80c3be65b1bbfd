/*
 * Holds one stock video entry as an immutable value that Moshi builds from JSON through the
 * generated adapter and that Android can pass between components as a Parcelable. The constructor
 * and copy both reject null for every reference field, so every instance carries ten non-null
 * values. equals, hashCode and toString all cover the same ten fields. writeToParcel and the
 * nested creator must walk those fields in the same order, with PreviewUrls written and read by
 * its own parcel code in the middle.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.StringBuilderUtil;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import commonsupport.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import stringsupport.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class StockVideoData implements Parcelable {

    /**
     * Server id; equality and hashing both start from it.
     */
    public final long id;

    public final String title;

    public final String thumbnailUrl;

    public final String type;

    public final boolean isNew;

    public final PreviewUrls previewUrls;

    /**
     * duration and durationMs come from separate JSON keys and are stored as given; nothing here
     * converts one into the other.
     */
    public final int duration;

    public final long durationMs;

    public final String previewUrl;

    public final String previewUrlSmall;

    /**
     * Each Json annotation maps a JSON key to its parameter, and the generated adapter passes
     * values in this same parameter order.
     */
    public StockVideoData(@Json(name = "id") long id, @Json(name = "title") String title, @Json(name = "thumbnail_url") String thumbnailUrl, @Json(name = "type") String type, @Json(name = "is_new") boolean isNew, @Json(name = "preview_urls") PreviewUrls previewUrls, @Json(name = "duration") int duration, @Json(name = "durationMs") long durationMs, @Json(name = "preview_url") String previewUrl, @Json(name = "preview_url_small") String previewUrlSmall) {
        // Only the six reference parameters are checked, and a null fails here before any field is
        // set, so no half-built object exists.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(previewUrls, "previewUrls");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(previewUrlSmall, "previewUrlSmall");
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.type = type;
        this.isNew = isNew;
        this.previewUrls = previewUrls;
        this.duration = duration;
        this.durationMs = durationMs;
        this.previewUrl = previewUrl;
        this.previewUrlSmall = previewUrlSmall;
    }

    /**
     * Builds a new instance instead of changing this one, since every field is final; callers must
     * pass all ten values because there are no defaults here.
     */
    public final StockVideoData copy(@Json(name = "id") long id, @Json(name = "title") String title, @Json(name = "thumbnail_url") String thumbnailUrl, @Json(name = "type") String type, @Json(name = "is_new") boolean isNew, @Json(name = "preview_urls") PreviewUrls previewUrls, @Json(name = "duration") int duration, @Json(name = "durationMs") long durationMs, @Json(name = "preview_url") String previewUrl, @Json(name = "preview_url_small") String previewUrlSmall) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(previewUrls, "previewUrls");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(previewUrlSmall, "previewUrlSmall");
        return new StockVideoData(id, title, thumbnailUrl, type, isNew, previewUrls, duration, durationMs, previewUrl, previewUrlSmall);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof StockVideoData)) {
            return false;
        }
        StockVideoData o = (StockVideoData) other;
        // Fields are compared in declaration order and the first difference returns false; strings
        // and previewUrls use null-tolerant equality, primitives use ==.
        if (this.id != o.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, o.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, o.type)) {
            return false;
        }
        if (this.isNew != o.isNew) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrls, o.previewUrls)) {
            return false;
        }
        if (this.duration != o.duration) {
            return false;
        }
        if (this.durationMs != o.durationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, o.previewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrlSmall, o.previewUrlSmall)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; for id 1 that gives 1, and times 31 gives a seed of 31 for the title
        // step.
        long id = this.id;
        int titleHash = HashUtil.mix(this.title, (int) (id ^ id >>> 32) * 31, 31);
        int thumbnailUrlHash = HashUtil.mix(this.thumbnailUrl, titleHash, 31);
        int typeHash = HashUtil.mix(this.type, thumbnailUrlHash, 31);
        // Each step multiplies the running value by 31 before the next field is added, so swapping
        // the values of two fields changes the hash.
        int isNewHash = (typeHash + (this.isNew ? 1 : 0)) * 31;
        int durationHash = ((this.previewUrls.hashCode() + isNewHash) * 31 + this.duration) * 31;
        long durationMs = this.durationMs;
        // durationMs is folded to 32 bits the same way as id before being added.
        int previewUrlHash = HashUtil.mix(this.previewUrl, (durationHash + (int) (durationMs >>> 32 ^ durationMs)) * 31, 31);
        // Any field added to equals must also be added here so that equal objects keep equal
        // hashes.
        return this.previewUrlSmall.hashCode() + previewUrlHash;
    }

    @Override
    public String toString() {
        // Produces a "Name(field=value, ...)" text listing all ten fields, with the closing
        // parenthesis appended last.
        StringBuilder builder = StringBuilderUtil.newBuilder("StockVideoData(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isNew=");
        builder.append(this.isNew);
        builder.append(", previewUrls=");
        builder.append(this.previewUrls);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", previewUrl=");
        builder.append(this.previewUrl);
        builder.append(", previewUrlSmall=");
        return StringAppendUtil.appendAndClose(builder, this.previewUrlSmall, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is a contract with createFromParcel below: reading any field out of
        // order would shift every later value.
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.thumbnailUrl);
        out.writeString(this.type);
        // isNew goes out as the int 1 or 0 and is read back with any non-zero value meaning true.
        out.writeInt(this.isNew ? 1 : 0);
        // PreviewUrls writes its own fields inline into the same parcel, between type data and
        // duration, rather than as a separately tagged object.
        this.previewUrls.writeToParcel(out, flags);
        out.writeInt(this.duration);
        out.writeLong(this.durationMs);
        out.writeString(this.previewUrl);
        out.writeString(this.previewUrlSmall);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<StockVideoData> CREATOR = new StockVideoDataCreator();

    public static final class StockVideoDataCreator implements Parcelable.Creator<StockVideoData> {
        @Override
        public StockVideoData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them; a string read back as null would be rejected by the
            // constructor checks.
            return new StockVideoData(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, PreviewUrls.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString());
        }

        @Override
        public StockVideoData[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new StockVideoData[size];
        }
    }
}
