/*
 * Serializable inspiration preset in which id and the nested meta object must be non-null, while
 * every other field accepts null.
 */
package com.lanrovo.core.network.inspiration.model.response

import kotlinx.serialization.Serializable

@Serializable
data class InspirationPresetDto(
    val id: Long,
    val title: String?,
    val sourceEntityId: Long?,
    val sourceEntityTypeId: Long?,
    val isPublished: Boolean?,
    val thumbnail: String?,
    val description: String?,
    val meta: InspirationPresetMetaDto,
    val createdAt: String?,
    val updatedAt: String?,
)
