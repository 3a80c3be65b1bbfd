/*
 * Serializable record of a user's rating of a template, with timestamps kept as strings.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class UserRatingDto(
    val createdAt: String,
    val id: Int,
    val rating: Int,
    val templateId: Int,
    val updatedAt: String,
    val userId: Int
)
