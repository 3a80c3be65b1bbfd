/*
 * Serializable result of an image generation request, holding a project id and a nullable list of
 * created image ids.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

@Serializable
data class GeneratorImageResultDto(
    val createdAiImageIds: List<Long>?,
    val projectId: Long
)
