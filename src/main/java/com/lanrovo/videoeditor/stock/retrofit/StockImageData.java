package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * One stock image: its id, its Qualities URLs, an optional description, author, portfolio, width
 * and height. Only description may be null; equals, hashCode and the JSON adapter treat only that
 * field as nullable.
 */
@JsonClass(generateAdapter = true)
public final class StockImageData implements Parcelable {
    public static final Creator<StockImageData> CREATOR = new StockImageDataCreator();

    public final String id;
    public final Qualities qualities;
    public final String description;
    public final String author;
    public final String portfolio;
    /**
     * width and height are primitives and can never be null. A missing JSON value is rejected in
     * the adapter, not defaulted to 0.
     */
    public final long width;
    public final long height;

    public StockImageData(@Json(name = "id") String id, @Json(name = "qualities") Qualities qualities, @Json(name = "description") String description, @Json(name = "author") String author, @Json(name = "portfolio") String portfolio, @Json(name = "width") long width, @Json(name = "height") long height) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(qualities, "qualities");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(portfolio, "portfolio");
        this.id = id;
        this.qualities = qualities;
        this.description = description;
        this.author = author;
        this.portfolio = portfolio;
        this.width = width;
        this.height = height;
    }

    public final StockImageData copy(@Json(name = "id") String id, @Json(name = "qualities") Qualities qualities, @Json(name = "description") String description, @Json(name = "author") String author, @Json(name = "portfolio") String portfolio, @Json(name = "width") long width, @Json(name = "height") long height) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(qualities, "qualities");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(portfolio, "portfolio");
        return new StockImageData(id, qualities, description, author, portfolio, width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StockImageData))
            return false;
        StockImageData data = (StockImageData) other;
        if (!Intrinsics.areEqual(this.id, data.id))
            return false;
        if (!Intrinsics.areEqual(this.qualities, data.qualities))
            return false;
        if (!Intrinsics.areEqual(this.description, data.description))
            return false;
        if (!Intrinsics.areEqual(this.author, data.author))
            return false;
        if (!Intrinsics.areEqual(this.portfolio, data.portfolio))
            return false;
        if (this.width != data.width)
            return false;
        if (this.height != data.height)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id, qualities, author and portfolio are dereferenced without a null check, so they must
        // be non-null. Only description falls back to 0.
        int result = this.id.hashCode() * 31;
        result = (result + this.qualities.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = g1.n_2.b(this.author, result, 31);
        result = g1.n_2.b(this.portfolio, result, 31);
        long width = this.width;
        // Folds the high and low 32 bits the way Long.hashCode does. For example, width 1920 has
        // zero high bits and contributes 1920, while 2^32 contributes 1.
        int widthInt = (int) (width ^ (width >>> 32));
        // Width gets no *31 of its own. The multiply two lines down is applied before height is
        // added.
        result = result + widthInt;
        long height = this.height;
        int heightInt = (int) (height ^ (height >>> 32));
        result = (result * 31) + heightInt;
        return result;
    }

    @Override
    public String toString() {
        return c_2.a("StockImageData(id=").append(this.id).append(", qualities=").append(this.qualities)
                .append(", description=").append(this.description).append(", author=").append(this.author)
                .append(", portfolio=").append(this.portfolio).append(", width=").append(this.width)
                .append(", height=").append(this.height).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);

        // Qualities is written inline with no presence marker. So this.qualities must be non-null,
        // and the reader must call Qualities.CREATOR at exactly this position.
        this.qualities.writeToParcel(out, flags);
        out.writeString(this.description);
        out.writeString(this.author);
        out.writeString(this.portfolio);
        // width and height go in as longs after the three strings. createFromParcel reads them
        // with readLong in the same order.
        out.writeLong(this.width);
        out.writeLong(this.height);
    }

    public static final class StockImageDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matches writeToParcel: id, the six Qualities strings, description,
            // author, portfolio, width, height.
            return new StockImageData(parcel.readString(), Qualities.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new StockImageData[size];
        }
    }
}
