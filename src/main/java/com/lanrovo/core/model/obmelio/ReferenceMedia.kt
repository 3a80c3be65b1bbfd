/*
 * Sealed serializable base for reference media, whose shared fields let callers check upload
 * state.
 */
package com.lanrovo.core.model.obmelio

import android.net.Uri
import android.webkit.URLUtil
import kotlinx.serialization.Serializable

@Serializable
sealed class ReferenceMedia {
    abstract val id: String
    abstract val name: String
    abstract val order: Int
    abstract val uploadedAssetId: Long?
    abstract val uri: Uri

    /**
     * Counts as uploaded when an asset id is set or the URI is already http or https, so a file or
     * content URI without an id returns false.
     */
    fun isUploaded(): Boolean {
        return uploadedAssetId != null ||
                URLUtil.isHttpUrl(uri.toString()) ||
                URLUtil.isHttpsUrl(uri.toString())
    }

    companion object
}
