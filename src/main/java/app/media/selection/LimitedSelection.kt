/*
 * Selection option carrying a numeric limit: the parcel holds only count as one int, and
 * data-class equality and hashing use count alone.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable

data class LimitedSelection(val count: Int) : ValidationOption {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Limited(count=$count)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitedSelection> = MediaSelectionParcelCreator(7)
    }
}
