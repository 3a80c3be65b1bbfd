/*
 * Immutable scene area holding coordinates, a Font, size, id, order, three strings and a word
 * count. It is read from JSON through the generated adapter and passed between Android components
 * as a Parcelable. writeToParcel and the creator in the static block share one field order, and
 * equals, hashCode and toString each cover all ten fields. copy builds a new instance rather than
 * changing this one.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.Builders;

import moshi.Json;
import moshi.JsonClass;

import strings.Appender;

import hashing.HashCodes;

import java.util.ArrayList;
import java.util.List;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Area implements Parcelable {
    public static final Parcelable.Creator<Area> CREATOR;
    public final List<Integer> cords;
    public final Font font;
    public final int height;
    public final int id;
    public final int order;
    public final String title;
    public final String type;
    public final String value;
    public final int width;
    public final int wordCount;

    static {
        // Reads fields in exactly the order writeToParcel writes them; any change on one side must
        // be mirrored on the other, or later fields are read from the wrong position.
        final class AreaCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // The list is stored as a count followed by that many ints, so cords [10, 20]
                // arrives as 2, 10, 20; a count of 0 yields an empty list.
                int size = parcel.readInt();
                ArrayList<Integer> list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(Integer.valueOf(parcel.readInt()));
                }
                // Font's own creator reads its two ints, scale then type, before height is read.
                Font font = Font.CREATOR.createFromParcel(parcel);
                int height = parcel.readInt();
                int id = parcel.readInt();
                int order = parcel.readInt();
                String title = parcel.readString();
                String type = parcel.readString();
                String value = parcel.readString();
                int width = parcel.readInt();
                int wordCount = parcel.readInt();
                return new Area(list, font, height, id, order, title, type, value, width, wordCount);
            }

            @Override
            public Object[] newArray(int size) {
                return new Area[size];
            }
        }
        CREATOR = new AreaCreator();
    }

    public Area(@Json(name = "cords") List<Integer> cords, @Json(name = "font") Font font,
            @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "order") int order,
            @Json(name = "title") String title, @Json(name = "type") String type,
            @Json(name = "value") String value, @Json(name = "width") int width,
            @Json(name = "wordCount") int wordCount) {
        this.cords = cords;
        this.font = font;
        this.height = height;
        this.id = id;
        this.order = order;
        this.title = title;
        this.type = type;
        this.value = value;
        this.width = width;
        this.wordCount = wordCount;
    }

    /**
     * Every field must be supplied; nothing is taken from this instance.
     */
    public final Area copy(@Json(name = "cords") List<Integer> cords, @Json(name = "font") Font font,
            @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "order") int order,
            @Json(name = "title") String title, @Json(name = "type") String type,
            @Json(name = "value") String value, @Json(name = "width") int width,
            @Json(name = "wordCount") int wordCount) {
        return new Area(cords, font, height, id, order, title, type, value, width, wordCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Area)) {
            return false;
        }
        Area area = (Area) other;
        if (!Intrinsics.areEqual(cords, area.cords)) {
            return false;
        }
        if (!Intrinsics.areEqual(font, area.font)) {
            return false;
        }
        if (height != area.height) {
            return false;
        }
        if (id != area.id) {
            return false;
        }
        if (order != area.order) {
            return false;
        }
        if (!Intrinsics.areEqual(title, area.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, area.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, area.value)) {
            return false;
        }
        if (width != area.width) {
            return false;
        }
        return wordCount == area.wordCount;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on cords and font directly, so both must be non-null. Each step
        // multiplies by 31 before adding the next field, in the same field order that equals
        // compares.
        int cordsHash = cords.hashCode() * 31;
        int withInts = ((((font.hashCode() + cordsHash) * 31 + height) * 31 + id) * 31 + order) * 31;
        int withTitle = HashCodes.mix(title, withInts, 31);
        int withType = HashCodes.mix(type, withTitle, 31);
        return (HashCodes.mix(value, withType, 31) + width) * 31 + wordCount;
    }

    @Override
    public String toString() {
        return Appender.finish(Builders.newBuilder("Area(cords=").append(cords).append(", font=").append(font)
                .append(", height=").append(height).append(", id=").append(id).append(", order=").append(order)
                .append(", title=").append(title).append(", type=").append(type).append(", value=").append(value)
                .append(", width=").append(width).append(", wordCount="), wordCount, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<Integer> cords = this.cords;
        out.writeInt(cords.size());
        // Each element is unboxed with intValue, so a null entry in cords throws here.
        for (Number number : cords) {
            out.writeInt(number.intValue());
        }
        // Font writes its two ints inline rather than as a nested Parcelable, matching
        // Font.CREATOR.createFromParcel on the read side.
        font.writeToParcel(out, flags);
        out.writeInt(height);
        out.writeInt(id);
        out.writeInt(order);
        // writeString also accepts null, and readString in the creator returns it as null, so the
        // three strings round-trip either way.
        out.writeString(title);
        out.writeString(type);
        out.writeString(value);
        out.writeInt(width);
        out.writeInt(wordCount);
    }
}
