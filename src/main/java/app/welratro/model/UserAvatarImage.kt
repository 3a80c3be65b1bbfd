/*
 * Describes a locally picked avatar image whose upload id, network path and processing flag are
 * optional.
 */
package app.welratro.model

import android.net.Uri

data class UserAvatarImage(
    val uri: Uri,
    val name: String,
    val uploadedAssetId: Long? = null,
    val networkPath: String? = null,
    val isProcessing: Boolean = false
)
