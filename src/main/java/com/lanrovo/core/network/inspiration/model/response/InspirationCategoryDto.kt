/*
 * Serializable category record in which only id must be non-null; the name, order and both
 * timestamps accept null.
 */
package com.lanrovo.core.network.inspiration.model.response

import kotlinx.serialization.Serializable

@Serializable
data class InspirationCategoryDto(
    val id: Long,
    val name: String?,
    val order: Long?,
    val createdAt: String?,
    val updatedAt: String?,
)
