package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

/**
 * A data class representing the information of a generated image.
 *
 * @property createdAiImageProjectIds The list of IDs of the projects  for AI image generation that were created.
 */
@Serializable
data class GeneratorImageResultDto(

    val createdAiImageProjectIds: List<Long>?,
    val projectId: Long
)
