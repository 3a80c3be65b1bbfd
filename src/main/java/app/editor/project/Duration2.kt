/*
 * Parcelable triple of min, max and current; writeToParcel writes the three ints in that order,
 * and DurationCreator must read them back in the same order.
 */
package app.editor.project

import android.os.Parcel
import android.os.Parcelable

data class Duration(val min: Int, val max: Int, val current: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(min)
            writeInt(max)
            writeInt(current)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Duration> = DurationCreator()
    }
}
