/*
 * Holds an image's id, URL and size, and writes them to a Parcel for passing between Android
 * components.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

data class ImageData(
    override val id: Long,
    val url: String,
    override val width: Float,
    override val height: Float
) : MediaItem() {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in a fixed order with no null flags, since none of them is nullable; a
     * reader must use the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeFloat(width)
        dest.writeFloat(height)
    }

    override fun toString(): String = "Image(id=$id, url=$url, width=$width, height=$height)"

    companion object {
        // Shared creator, selected by its index
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelCreator(26)
    }
}
