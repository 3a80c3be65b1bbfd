/*
 * Immutable record for one stock image: a string id, a nested Qualities, an optional description,
 * author and portfolio strings, and width and height stored as longs. StockImageDataJsonAdapter
 * builds it from JSON, and as a Parcelable its parcel embeds the Qualities block between the id
 * and the description. description is the only reference field the constructor does not pass to
 * h0_2.e. Both hashCode and toString handle description being null.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import cg.j_2;
import cg.n_2;

import ph.h0_2;

@n_2(generateAdapter = true)
public final class StockImageData implements Parcelable {
    public static final Creator<StockImageData> CREATOR = new StockImageDataCreator();

    public final String id;
    public final Qualities qualities;
    public final String description;
    public final String author;
    public final String portfolio;
    public final long width;
    public final long height;

    /**
     * width and height are primitive longs, so they cannot be null here; StockImageDataJsonAdapter
     * rejects a missing or null width or height before it calls this constructor.
     */
    public StockImageData(@j_2(name = "id") String id, @j_2(name = "qualities") Qualities qualities, @j_2(name = "description") String description, @j_2(name = "author") String author, @j_2(name = "portfolio") String portfolio, @j_2(name = "width") long width, @j_2(name = "height") long height) {
        h0_2.e(id, "id");
        h0_2.e(qualities, "qualities");
        h0_2.e(author, "author");
        h0_2.e(portfolio, "portfolio");
        this.id = id;
        this.qualities = qualities;
        this.description = description;
        this.author = author;
        this.portfolio = portfolio;
        this.width = width;
        this.height = height;
    }

    public final StockImageData copy(@j_2(name = "id") String id, @j_2(name = "qualities") Qualities qualities, @j_2(name = "description") String description, @j_2(name = "author") String author, @j_2(name = "portfolio") String portfolio, @j_2(name = "width") long width, @j_2(name = "height") long height) {
        h0_2.e(id, "id");
        h0_2.e(qualities, "qualities");
        h0_2.e(author, "author");
        h0_2.e(portfolio, "portfolio");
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
        if (!h0_2.a(this.id, data.id))
            return false;
        if (!h0_2.a(this.qualities, data.qualities))
            return false;
        if (!h0_2.a(this.description, data.description))
            return false;
        if (!h0_2.a(this.author, data.author))
            return false;
        if (!h0_2.a(this.portfolio, data.portfolio))
            return false;
        if (this.width != data.width)
            return false;
        if (this.height != data.height)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from id and adds each later field after multiplying by 31. description
        // counts as 0 when null, and author and portfolio are folded in through g1.n_2.b.
        int result = this.id.hashCode() * 31;
        result = (result + this.qualities.hashCode()) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = g1.n_2.b(this.author, result, 31);
        result = g1.n_2.b(this.portfolio, result, 31);
        long width = this.width;
        // A long is reduced to an int by XORing its upper 32 bits into the lower 32 and then
        // casting. Width 1 gives 1; width 4294967296 (2^32) gives 2^32 XOR 1, whose low 32 bits
        // are also 1, so the two widths hash alike.
        int widthInt = (int) (width ^ (width >>> 32));
        result = result + widthInt;
        long height = this.height;
        int heightInt = (int) (height ^ (height >>> 32));
        // Height is added only after the total is multiplied by 31 once more, so width and height
        // enter the result with different weights.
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
        h0_2.e(out, "out");
        // Parcel layout: id, then the six Qualities strings written by qualities.writeToParcel,
        // then description, author, portfolio, width and height. No marker precedes the Qualities
        // block, so qualities must be non-null here, and the creator must read that block at
        // exactly this point.
        out.writeString(this.id);

        this.qualities.writeToParcel(out, flags);
        out.writeString(this.description);
        out.writeString(this.author);
        out.writeString(this.portfolio);
        out.writeLong(this.width);
        out.writeLong(this.height);
    }

    public static final class StockImageDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            h0_2.e(parcel, "parcel");
            // Arguments are evaluated left to right: the id is read first, then Qualities.CREATOR
            // consumes the next six strings, then come the remaining three strings and the two
            // longs.
            return new StockImageData(parcel.readString(), Qualities.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            return new StockImageData[size];
        }
    }
}
