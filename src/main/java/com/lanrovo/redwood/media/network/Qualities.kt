/*
 * Moshi-mapped group of six required strings, one per image quality key, made Parcelable by hand
 * in a fixed field order.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Qualities(
    @Json(name = "raw") val raw: String,
    @Json(name = "full") val full: String,
    @Json(name = "regular") val regular: String,
    @Json(name = "small") val small: String,
    @Json(name = "thumb") val thumb: String,
    @Json(name = "small_s3") val smallS3: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order must match createFromParcel, and StockImageData relies on this block being written
   * inline in its own parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(raw)
    dest.writeString(full)
    dest.writeString(regular)
    dest.writeString(small)
    dest.writeString(thumb)
    dest.writeString(smallS3)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Qualities> = object : Parcelable.Creator<Qualities> {
      // Every field is non-null, so a null read from the parcel throws NullPointerException
      // through !!.
      override fun createFromParcel(parcel: Parcel): Qualities =
          Qualities(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
              parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<Qualities?> = arrayOfNulls(size)
    }
  }

}
