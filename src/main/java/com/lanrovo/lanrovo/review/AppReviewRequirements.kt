/*
 * Wraps a mutable set of AppReviewRequirement values, empty by default, for JSON conversion
 * through Moshi.
 */
package com.lanrovo.lanrovo.review

import com.squareup.moshi.JsonClass
import com.lanrovo.videocore.review.AppReviewRequirement

@JsonClass(generateAdapter = true)
data class AppReviewRequirements(
    val requirements: MutableSet<AppReviewRequirement> = mutableSetOf()
)
