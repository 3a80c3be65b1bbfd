/*
 * Decodes a project object in which only id and the timestamps are non-null, and every other field
 * accepts null.
 */
package com.lanrovo.core.network.raltetro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DuplicateProjectResponseDto(
    val id: Long,
    val uid: String?,
    val name: String?,
    val status: String?,
    val state: String?,
    val privacy: String?,
    val width: Int?,
    val height: Int?,
    val thumbnail: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
)
