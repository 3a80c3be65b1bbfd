/*
 * Describes a media item by source, type, duration, path and display name, and writes it into an
 * Android Parcel field by field. Reading back goes through the shared CREATOR.
 */
package app.media3

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

data class Media(
    val uploadedAssetId: Long? = null,
    val uri: Uri,
    val source: MediaSource,
    val mediaType: MediaType2,
    val durationMillis: Int,
    val path: String,
    val name: String = "",
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = TextToImageParcelCreator(
            22)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A 0 or 1 marker comes before the id so a reader can tell null from a value. This write
        // order is the parcel format, so any reader must use the same order.
        if (uploadedAssetId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(uploadedAssetId)
        }
        dest.writeParcelable(uri, flags)
        source.writeToParcel(dest, flags)
        mediaType.writeToParcel(dest, flags)
        dest.writeInt(durationMillis)
        dest.writeString(path)
        dest.writeString(name)
    }
}
