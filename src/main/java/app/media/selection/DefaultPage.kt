/*
 * Stateless ValidationSpec singleton that parcels itself as the single int 1, with its creator
 * taken from MediaSelectionParcelCreator.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable

internal object DefaultPage : ValidationSpec {
    @JvmField
    val CREATOR: Parcelable.Creator<DefaultPage> = MediaSelectionParcelCreator(4)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
