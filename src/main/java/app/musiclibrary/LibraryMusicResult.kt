/*
 * Parcelable library track that exposes its uri, name, duration and path through the
 * MusicLibraryItem properties, and writes its five fields for parceling.
 */
package app.musiclibrary

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.IndexedParcelableCreator

data class LibraryMusicResult(
    override val uri: Uri,
    val durationMillis: Int,
    val path: String,
    override val name: String,
    val peaks: String?
) : MusicLibraryItem,
    Parcelable {
    /**
     * artworkUrl reports the peaks string, so a null peaks means no artwork.
     */
    override val artworkUrl: String?
        get() = peaks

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
     * Fields are written in the order uri, duration, path, name, peaks, and the reader behind
     * CREATOR must use the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeInt(durationMillis)
        dest.writeString(path)
        dest.writeString(name)
        dest.writeString(peaks)
    }

    companion object {
        /**
         * CREATOR is an IndexedParcelableCreator built with 14 and cast to this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LibraryMusicResult> =
            IndexedParcelableCreator(14) as Parcelable.Creator<LibraryMusicResult>
    }
}
