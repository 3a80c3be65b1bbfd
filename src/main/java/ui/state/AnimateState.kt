/*
 * Parcelable state carrying an optional request key and a list of parcelable animation items.
 */
package ui.state

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class AnimateState(
    val requestKey: String?,
    val animationDataList: List<Parcelable>,
) : ParcelableItem() {

    /**
     * Writes the key, then the list size, then each item, so a reader must consume them in that
     * order and use the count to know how many items follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(requestKey)
        writeInt(animationDataList.size)
        animationDataList.forEach { writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    override fun toString(): String = "Animate(requestKey=$requestKey, animationDataList=$animationDataList)"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(8)
    }
}
