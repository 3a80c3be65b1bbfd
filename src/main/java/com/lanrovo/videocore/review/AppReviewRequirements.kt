/*
 * Wraps the set of AppReviewRequirement values, which defaults to an empty linked set.
 */
package com.lanrovo.videocore.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReviewRequirements(
    val requirements: MutableSet<AppReviewRequirement> = linkedSetOf()
)
