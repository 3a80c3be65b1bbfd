/*
 * Parcelable, Moshi-mapped stock image record holding identity, author and portfolio strings, a
 * pixel size and a nested Qualities group. It also carries a local isSelected flag that has no
 * JSON name and defaults to false.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StockImageData(
    @Json(name = "id") val id: String,
    @Json(name = "qualities") val qualities: Qualities,
    @Json(name = "description") val description: String?,
    @Json(name = "author") val author: String,
    @Json(name = "portfolio") val portfolio: String,
    @Json(name = "width") val width: Long,
    @Json(name = "height") val height: Long,
    val isSelected: Boolean = false
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    // Qualities is written inline rather than as a nested Parcelable, so createFromParcel must
    // read it at the same position through Qualities.CREATOR.
    qualities.writeToParcel(dest, flags)
    dest.writeString(description)
    dest.writeString(author)
    dest.writeString(portfolio)
    dest.writeLong(width)
    dest.writeLong(height)
    // The boolean travels as an int, and createFromParcel treats any non-zero value as true.
    dest.writeInt(if (isSelected) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StockImageData> = object : Parcelable.Creator<StockImageData> {
      // Only description may be null; the other strings use !! and throw on null.
      override fun createFromParcel(parcel: Parcel): StockImageData =
          StockImageData(
              parcel.readString()!!,
              Qualities.CREATOR.createFromParcel(parcel),
              parcel.readString(),
              parcel.readString()!!,
              parcel.readString()!!,
              parcel.readLong(),
              parcel.readLong(),
              parcel.readInt() != 0
          )

      override fun newArray(size: Int): Array<StockImageData?> = arrayOfNulls(size)
    }
  }
}
