/*
 * Parcelable state pairing an optional request key with a PendingData value.
 */
package ui.state

import android.os.Parcel
import app.parcel.ParcelCreator
import pending.PendingData

data class PendingState(
    val requestKey: String?,
    val pendingData: PendingData,
) : ParcelableItem() {
    /**
     * The key goes onto the parcel before the pending data, and the reading side must take them in
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(requestKey)
        writeParcelable(pendingData, flags)
    }

    override fun describeContents() = 0

    override fun toString(): String = "Pending(requestKey=$requestKey, pendingData=$pendingData)"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(9)
    }
}
