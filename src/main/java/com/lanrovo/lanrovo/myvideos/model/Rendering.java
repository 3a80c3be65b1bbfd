/*
 * Immutable wrapper around a single long renderQueueId. It can be parcelled and is compared by
 * that value alone.
 */
package com.lanrovo.lanrovo.myvideos.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.StringBuilders;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Rendering implements Parcelable {
   public final long renderQueueId;
   public static final Parcelable.Creator<Rendering> CREATOR = new Parcelable.Creator() {
      @Override
      public Rendering createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "parcel");
         // Reads back the single long that writeToParcel writes.
         return new Rendering(in.readLong());
      }

      @Override
      public Rendering[] newArray(int size) {
         return new Rendering[size];
      }
   };

   public Rendering(long renderQueueId) {
      this.renderQueueId = renderQueueId;
   }

   @Override
   public String toString() {
      return StringBuilders.create("Rendering(renderQueueId=").append(this.renderQueueId).append(')').toString();
   }

   @Override
   public int hashCode() {
      long id = this.renderQueueId;
      // Folds the high 32 bits onto the low ones: 0x100000005 gives 1 ^ 5 = 4, and -1 gives 0
      // because both halves are all ones.
      return (int) (id ^ id >>> 32);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Rendering)) {
         return false;
      } else {
         Rendering rendering = (Rendering)other;
         // Equality uses only renderQueueId, which matches the value hashCode is built from.
         return this.renderQueueId == rendering.renderQueueId;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "out");
      dest.writeLong(this.renderQueueId);
   }
}
