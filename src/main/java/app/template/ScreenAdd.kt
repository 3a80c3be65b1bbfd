/*
 * Holds a parcelable screen addition written in the order case 1 of ParcelableCreator reads it.
 * screenPath and userEmail are non-null and are read back with !!.
 */
package app.template

import android.os.Parcel
import android.os.Parcelable

data class ScreenAdd(
  val screenId: Long,
  val screenPath: String,
  val templateProjectId: Long,
  val templateId: Int,
  val userId: Int,
  val userEmail: String,
  val duration: Long?,
) : ScreenPayload, Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(screenId)
    dest.writeString(screenPath)
    dest.writeLong(templateProjectId)
    dest.writeInt(templateId)
    dest.writeInt(userId)
    dest.writeString(userEmail)
    // A null duration writes only the flag 0. A value writes 1 and then the long, so 500 becomes
    // 1, 500.
    if (duration == null) {
      dest.writeInt(0)
      return
    }
    dest.writeInt(1)
    dest.writeLong(duration)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScreenAdd> = ParcelableCreator<ScreenAdd>(1)
  }
}
