/*
 * Immutable holder of four optional strings, free, hd1080, hd360 and hd720, any of which may be
 * null. An instance can be written to and rebuilt from a Parcel in a fixed field order. equals and
 * hashCode treat two instances as equal when all four values match, with null equal to null.
 */
package com.lanrovo.lanrovo.myvideos.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.StringBuilders;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RenderedQualities implements Parcelable {
   public final String free;
   public final String hd1080;
   public final String hd360;
   public final String hd720;
   /**
    * Reads the four strings in the same order writeToParcel writes them, and a null written there
    * comes back as null.
    */
   public static final Parcelable.Creator<RenderedQualities> CREATOR = new Parcelable.Creator() {
      @Override
      public RenderedQualities createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "parcel");
         return new RenderedQualities(in.readString(), in.readString(), in.readString(), in.readString());
      }

      @Override
      public RenderedQualities[] newArray(int size) {
         return new RenderedQualities[size];
      }
   };

   public RenderedQualities(@Json(name = "free") String free, @Json(name = "hd1080") String hd1080, @Json(name = "hd360") String hd360, @Json(name = "hd720") String hd720) {
      this.free = free;
      this.hd1080 = hd1080;
      this.hd360 = hd360;
      this.hd720 = hd720;
   }

   /**
    * No null checks here or in the constructor, so copy accepts any mix of null values.
    */
   public final RenderedQualities copy(@Json(name = "free") String free, @Json(name = "hd1080") String hd1080, @Json(name = "hd360") String hd360, @Json(name = "hd720") String hd720) {
      return new RenderedQualities(free, hd1080, hd360, hd720);
   }

   @Override
   public String toString() {
      return StringBuilders.create("RenderedQualities(free=").append(this.free).append(", hd1080=").append(this.hd1080).append(", hd360=").append(this.hd360).append(", hd720=").append(this.hd720).append(')').toString();
   }

   @Override
   public int hashCode() {
      // Null fields count as 0. For example, with only free set and hashing to h, the result is h
      // * 31^3 = h * 29791, because each later step multiplies by 31 again.
      int freeHash = this.free == null ? 0 : this.free.hashCode();
      int hd1080Hash = this.hd1080 == null ? 0 : this.hd1080.hashCode();
      int hd360Hash = this.hd360 == null ? 0 : this.hd360.hashCode();
      int hd720Hash = this.hd720 == null ? 0 : this.hd720.hashCode();
      return ((freeHash * 31 + hd1080Hash) * 31 + hd360Hash) * 31 + hd720Hash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RenderedQualities)) {
         return false;
      } else {
         RenderedQualities qualities = (RenderedQualities)other;
         if (!Intrinsics.areEqual(this.free, qualities.free)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hd1080, qualities.hd1080)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hd360, qualities.hd360)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.hd720, qualities.hd720);
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "out");
      // This write order must stay identical to the read order in createFromParcel.
      dest.writeString(this.free);
      dest.writeString(this.hd1080);
      dest.writeString(this.hd360);
      dest.writeString(this.hd720);
   }
}
