/*
 * Decodes a JSON object whose required "project" key holds a CreatedProjectDto.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateProjectResponseDto(
    val project: CreatedProjectDto,
)
