/*
 * Serializable rating summary for one template: average score, rating count and template id.
 */
package com.lanrovo.core.network.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class RatingDto(
    val averageRating: Double,
    val ratings: Int,
    val templateId: Int
)
