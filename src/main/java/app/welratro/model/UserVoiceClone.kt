/*
 * Describes a local voice clone file whose upload id, network path and processing flag are
 * optional.
 */
package app.welratro.model

import android.net.Uri

data class UserVoiceClone(
    val uri: Uri,
    val name: String,
    val uploadedAssetId: Long? = null,
    val networkPath: String? = null,
    val isProcessing: Boolean = false
)
