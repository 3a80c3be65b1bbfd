/*
 * Parcelable MusicTrack that also carries an uploaded asset id and a nullable voiceover flag.
 */
package app.music

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadedMusicResult(
    val uploadedAssetId: Long,
    val isVoiceover: Boolean?,
    override val uri: Uri,
    override val durationMillis: Int,
    override val path: String,
    override val name: String,
    override val peaks: String?

) : MusicTrack, Parcelable
