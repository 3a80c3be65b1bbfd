/*
 * Serializable template rating details; all fields are nullable, and both review fields stay
 * untyped JsonElement trees.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TemplateRatingDto(
    val favorite: Boolean?,
    val featuredReview: JsonElement?,
    val rating: RatingDto?,
    val review: JsonElement?,
    val userRating: UserRatingDto?
)
