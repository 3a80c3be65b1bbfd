package app.musiclibrary

import android.net.Uri
import android.os.Parcelable

/**
 * Parcelable so items can travel in bundles. fileSize is a boxed Long and may be null.
 */
interface MusicLibraryItem : Parcelable {
    val sourceKey: String

    val uri: Uri

    val durationMs: Int

    val name: String

    val fileSize: Long?

    val artworkUrl: String?
}
