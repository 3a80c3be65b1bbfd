/*
 * Parcelable MusicTrack whose peaks string is supplied by the caller and may be null.
 */
package app.music

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LibraryMusicResult(
    override val uri: Uri,
    override val durationMillis: Int,
    override val path: String,
    override val name: String,
    override val peaks: String?
) : MusicTrack, Parcelable
