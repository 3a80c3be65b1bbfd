package com.lanrovo.lanrovo.review

import com.squareup.moshi.JsonClass

/**
 * A missing requirements field becomes an empty mutable set.
 */
@JsonClass(generateAdapter = true)
data class AppReviewRequirements(
    val requirements: MutableSet<AppReviewRequirement> = mutableSetOf()
)
