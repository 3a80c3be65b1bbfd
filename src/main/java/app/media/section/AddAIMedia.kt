/*
 * Wraps a list of parcelable media items as a MediaSelection and writes it to a Parcel as the item
 * count followed by each item, read back through the shared creator.
 */
package app.media.section

import android.os.Parcel
import android.os.Parcelable

data class AddAIMedia(val items: ArrayList<Parcelable>) : MediaSelection() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAIMedia> =
            app.media.creator.ParcelableCreator(6)
    }
}
