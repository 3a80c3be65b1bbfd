/*
 * Serializable request body with a project's media items, multiline audio strings, background
 * color and default width and height.
 */
package com.lanrovo.core.network.raltetro.request

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every value must be supplied.
 */
@Serializable data class PatchProjectDataRequestBody (
    val mediaItems: List<PatchMediaItemBody>,
    val multilineAudios: List<String>,
    val backgroundColor: String,
    val defaultWidth: Int,
    val defaultHeight: Int,
)
