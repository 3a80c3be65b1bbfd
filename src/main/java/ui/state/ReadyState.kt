/*
 * Parcelable state linking an optional request key to an image URL and a project id.
 */
package ui.state

import android.os.Parcel
import app.parcel.ParcelCreator

data class ReadyState(
    val requestKey: String?,
    val imageUrl: String,
    val projectId: Long,
) : ParcelableItem() {

    /**
     * Fields go onto the parcel as key, URL, then the id as a long. Reading them back in any other
     * order would assign values to the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(requestKey)
        writeString(imageUrl)
        writeLong(projectId)
    }

    override fun describeContents() = 0

    override fun toString(): String = "Ready(requestKey=$requestKey, imageUrl=$imageUrl, projectId=$projectId)"

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(10)
    }
}
