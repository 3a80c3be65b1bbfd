/*
 * Parcelable on-device track with the same shape as LibraryMusicResult but without peaks, reported
 * through the MusicLibraryItem properties.
 */
package app.musiclibrary

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedParcelableCreator

data class LocalMusicResult(
    override val uri: Uri,
    val durationMillis: Int,
    val path: String,
    override val name: String
) : MusicLibraryItem,
    Parcelable {
    /**
     * Local results never report artwork or a file size.
     */
    override val artworkUrl: String?
        get() = null

    override val durationMs: Int
        get() = durationMillis

    override val sourceKey: String
        get() = path

    override val fileSize: Long?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The written order is uri, duration, path, name, with no peaks field, so the reader must read
     * only these four.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeInt(durationMillis)
        dest.writeString(path)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMusicResult> =
            IndexedParcelableCreator(15) as Parcelable.Creator<LocalMusicResult>
    }
}
