/*
 * Rebuilds parceled values, with the creator's type code choosing which of three kinds comes back.
 */
package app.network2

import android.os.Parcel
import android.os.Parcelable

/** Parcelable creator shared by several types; [type] selects which one is built. */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any =
      when (type) {
    // Types 0 and 1 read one int and ignore it, then return the same object every time.
    0 -> {
      parcel.readInt()
      ParcelableEntry
    }
    1 -> {
      parcel.readInt()
      ParcelableMarker
    }
    else -> ParcelableId(if (parcel.readInt() == 0) null else parcel.readLong())
  }

  /**
   * Any code other than 0 or 1 gets the third array kind.
   */
  override fun newArray(size: Int): Array<out Any?> =
      when (type) {
    0 -> arrayOfNulls<ParcelableEntry>(size)
    1 -> arrayOfNulls<ParcelableMarker>(size)
    else -> arrayOfNulls<ParcelableId>(size)
  }
}
