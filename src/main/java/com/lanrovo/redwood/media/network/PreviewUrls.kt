/*
 * Moshi-mapped set of optional preview URLs at four resolutions, made Parcelable by hand.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewUrls(
    @Json(name = "_180p") val p180: String?,
    @Json(name = "_360p") val p360: String?,
    @Json(name = "_480p") val p480: String?,
    @Json(name = "_720p") val p720: String?
) : Parcelable {

  /**
   * Returns zero because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order must match the read order in createFromParcel. writeString accepts null, so an
   * absent resolution is read back as null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(p180)
    dest.writeString(p360)
    dest.writeString(p480)
    dest.writeString(p720)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PreviewUrls> = object : Parcelable.Creator<PreviewUrls> {
      override fun createFromParcel(parcel: Parcel): PreviewUrls =
          PreviewUrls(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

      override fun newArray(size: Int): Array<PreviewUrls?> = arrayOfNulls(size)
    }
  }
}
