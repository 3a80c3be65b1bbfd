/*
 * Pairs a Uri with an optional image and an optional video media model.
 */
package app.editor.project

import android.net.Uri
import com.lanrovo.videoeditor.data.models.media.MediaImage
import com.lanrovo.videoeditor.data.models.media.MediaVideo

data class LocalRemoteUriMap(
    val uri: Uri,
    val mediaImage: MediaImage?,
    val mediaVideo: MediaVideo?
)
