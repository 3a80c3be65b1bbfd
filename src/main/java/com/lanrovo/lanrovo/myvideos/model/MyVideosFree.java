/*
 * Immutable pair of date and url strings. An instance can travel in a Parcel and be read from JSON
 * through the generated adapter that @JsonClass asks for. equals and hashCode compare both fields,
 * and copy returns a new instance rather than changing this one.
 */
package com.lanrovo.lanrovo.myvideos.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import de.Json;
import de.JsonClass;

import gb.Companion;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MyVideosFree implements Parcelable {
   public final String date;
   public final String url;
   /**
    * Reads the two strings in the order writeToParcel writes them, date then url. Changing the
    * order on either side alone would swap the values.
    */
   public static final Parcelable.Creator<MyVideosFree> CREATOR = new Parcelable.Creator() {
      @Override
      public MyVideosFree createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "parcel");
         return new MyVideosFree(in.readString(), in.readString());
      }

      @Override
      public MyVideosFree[] newArray(int size) {
         return new MyVideosFree[size];
      }
   };

   public MyVideosFree(@Json(name = "date") String date, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(url, "url");
      this.date = date;
      this.url = url;
   }

   public final MyVideosFree copy(@Json(name = "date") String date, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(date, "date");
      Intrinsics.checkNotNullParameter(url, "url");
      return new MyVideosFree(date, url);
   }

   @Override
   public String toString() {
      return Companion.appendAndFinish(d_2.a("MyVideosFree(date=").append(this.date).append(", url="), this.url, ')');
   }

   @Override
   public int hashCode() {
      // Computed as 31 * dateHash + urlHash; for example, hashes 1 and 2 give 33. This is
      // consistent with equals, which compares the same two fields.
      int dateHash = this.date.hashCode();
      return dateHash * 31 + this.url.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MyVideosFree)) {
         return false;
      } else {
         MyVideosFree free = (MyVideosFree)other;
         if (!Intrinsics.areEqual(this.date, free.date)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, free.url);
         }
      }
   }

   @Override
   public int describeContents() {
      // No file descriptors are written into the Parcel, so no content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "out");
      // This write order is the read order createFromParcel relies on.
      dest.writeString(this.date);
      dest.writeString(this.url);
   }
}
