/*
 * Serializable record of up to four nullable thumbnail file paths, at 1x and 2x in JPEG and WebP.
 */
package com.lanrovo.core.database.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateEntityThumbnail(
    val filePath1xJpeg: String?,
    val filePath2xJpeg: String?,
    val filePath1xWebp: String?,
    val filePath2xWebp: String?
) {
    companion object
}
