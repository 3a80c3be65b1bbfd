/*
 * Serializable thumbnail file paths at 1x and 2x in JPEG and WebP; each path is null when absent.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class TemplateThumbnailDto(
    val filePath1xJpeg: String? = null,
    val filePath2xJpeg: String? = null,
    val filePath1xWebp: String? = null,
    val filePath2xWebp: String? = null,
)
