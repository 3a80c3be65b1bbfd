/*
 * Parcelable MusicTrack holding a uri, duration, path and name.
 */
package app.music

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor properties, so the body-declared peaks is not parcelled and
 * stays null after restoring.
 */
@Parcelize
data class LocalMusicResult(
    override val uri: Uri,
    override val durationMillis: Int,
    override val path: String,
    override val name: String
) : MusicTrack, Parcelable {
    // Local files carry no peaks data.
    override val peaks: String? = null
}
