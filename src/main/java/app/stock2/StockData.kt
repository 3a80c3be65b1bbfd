/*
 * Holds one stock image or video item together with its selection state, and writes it to a
 * Parcel; ModelParcelCreator with code 0 reads it back.
 */
package app.stock2

import android.os.Parcel
import android.os.Parcelable

data class StockData(
    val imageId : String ?= null,
    val videoId : Long ?= null,
    val title: String?,
    val durationMs: Long? = null,
    val thumbnailUrl: String? = null,
    val previewUrl: String? = null,
    val portfolioLink: String? = null,
    val width : Long? = null,
    val height : Long? = null,
    val isSelected : Boolean,
    val selectedNum : Int = 0
): Parcelable {

    /**
     * Writes fields in the exact order that ModelParcelCreator type 0 reads them. Each nullable
     * Long is written as flag 0 when null, or as flag 1 followed by the long. isSelected is
     * written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        if (videoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(videoId)
        }
        dest.writeString(title)
        if (durationMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(durationMs)
        }
        dest.writeString(thumbnailUrl)
        dest.writeString(previewUrl)
        dest.writeString(portfolioLink)
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(height)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(selectedNum)
    }

    /**
     * A value of 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The cast is needed because ModelParcelCreator is a Creator of Any. With code 0 it builds
     * StockData objects and StockData arrays.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StockData> = ModelParcelCreator(0) as Parcelable.Creator<StockData>
    }

}
