/*
 * Parcelable record for one media entry; writeToParcel emits its fields in a fixed order, which a
 * reader must consume in the same sequence.
 */
package app.media.selection

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.media3.MediaType2

data class LocalMedia(
    val id: Long,
    val uri: Uri?,
    val name: String,
    val duration: Int?,
    val size: Int,
    val folderName: String,
    val mediaType: MediaType2,
    val hasFavorite:Boolean,
    val dateAdded: Long,
    val isSelected: Boolean,
    val path: String
) : Parcelable {

    override fun describeContents(): Int = 0

    // isSelected is not written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        val duration = duration
        // Nullable duration is written as a presence flag and then the value: null writes just 0,
        // while 3000 writes 1 and then 3000.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        dest.writeInt(size)
        dest.writeString(folderName)
        dest.writeParcelable(mediaType, flags)
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (hasFavorite) 1 else 0)
        dest.writeLong(dateAdded)
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMedia> = MediaSelectionParcelCreator(2)
    }

}
