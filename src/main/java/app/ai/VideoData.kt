/*
 * Holds a video's id, URL and optional size and duration, and writes them to a Parcel. Unlike
 * ImageData, width, height and duration may each be null.
 */
package app.ai

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

data class VideoData(
    override val id: Long,
    val url: String,
    override val width: Float?,
    override val height: Float?,
    val duration: Int?
) : MediaItem() {

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(height)
        }
        // Duration is the last field, so a missing duration ends the write after its 0 flag. For
        // example, width 1080 and height null write flag 1, then 1080, then flag 0.
        if (duration == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(duration)
    }

    override fun toString(): String =
        "Video(id=$id, url=$url, width=$width, height=$height, duration=$duration)"

    companion object {
        // Shared creator, selected by its index
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelCreator(27)
    }
}
