/*
 * Serializable request body holding one media item's path, status, original dimensions, duration
 * and trim start.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

/**
 * Only previewPath and volume default to null, so callers may leave those two out.
 */
@Serializable data class PatchMediaItemMetaBody (
    val path: String,
    val previewPath: String? = null,
    val status: String,
    val originalWidth: Int,
    val originalHeight: Int,
    val originalDuration: Int,
    val trimStart: Int,
    val volume: Int? = null,
)
