/*
 * Serializable rating record linking a user to a template, with timestamps kept as raw strings.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class RateTemplateDto(
    val createdAt: String,
    val id: Int,
    val rating: Int,
    val templateId: Int,
    val updatedAt: String,
    val userId: Int
)
