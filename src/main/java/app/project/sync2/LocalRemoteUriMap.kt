/*
 * Pairs a Uri with an optional image model and an optional video model, either of which may be
 * null.
 */
package app.project.sync2

import android.net.Uri
import com.lanrovo.videoeditor.data.models.media.MediaImage
import com.lanrovo.videoeditor.data.models.media.MediaVideo

data class LocalRemoteUriMap(
    val uri: Uri,
    val mediaImage: MediaImage?,
    val mediaVideo: MediaVideo?,
)
