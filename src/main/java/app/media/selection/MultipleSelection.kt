/*
 * Stateless selection option singleton: equality is by type, the hash is a fixed constant, and the
 * parcel holds only the int 1.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable

object MultipleSelection : ValidationOption {
    @JvmField
    val CREATOR: Parcelable.Creator<MultipleSelection> = MediaSelectionParcelCreator(8)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is MultipleSelection

    override fun hashCode(): Int = 1192748861

    override fun toString(): String = "Multiple"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
