/*
 * Decodes a JSON object carrying a required numeric "id", read as a Long.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.Serializable

@Serializable
data class CreatedProjectDto(
    val id: Long,
)
