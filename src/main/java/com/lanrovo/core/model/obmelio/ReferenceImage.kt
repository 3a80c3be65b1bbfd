/*
 * Image form of reference media, adding an optional network path and MIME type to the shared
 * fields.
 */
package com.lanrovo.core.model.obmelio

import android.net.Uri
import kotlinx.serialization.Serializable
import app.serialization.uri.UriSerializer
import java.util.UUID

/**
 * Building an instance without an id draws a new random UUID, while copy() keeps the existing id.
 */
@Serializable
data class ReferenceImage(
    override val id: String = UUID.randomUUID().toString(),
    override val uploadedAssetId: Long?,
    @Serializable(with = UriSerializer::class)
    override val uri: Uri,
    override val name: String,
    val networkPath: String?,
    val mimeType: String? = null,
    override val order: Int = 0
) : ReferenceMedia() {
    companion object
}
