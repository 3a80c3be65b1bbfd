/*
 * Serializable image record where only the id is non-null, while the file path, thumbnail path and
 * status may be null.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val filePath: String?,
    val id: Long,
    val thumbnailPath: String?,
    val status: String?
)
