/*
 * Holds a parcelable screen edit whose optional path and duration are written in the order case 2
 * of ParcelableCreator reads them.
 */
package app.template

import android.os.Parcel
import android.os.Parcelable

data class ScreenEdit(val screenId: Long, val screenPath: String?, val duration: Long?) : ScreenPayload, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(screenId)
    dest.writeString(screenPath)
    // The duration uses the same 0/1 presence flag as in ScreenAdd.
    if (duration == null) {
      dest.writeInt(0)
      return
    }
    dest.writeInt(1)
    dest.writeLong(duration)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScreenEdit> = ParcelableCreator<ScreenEdit>(2)
  }
}
