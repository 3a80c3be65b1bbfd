/*
 * Topic entry read from JSON, pairing a required numeric id with its required topic text.
 */
package com.lanrovo.videoeditor.data.models.recommendationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedTopicResponse(
        @Json(name = "id")
        val id: Long,
        @Json(name = "topic")
        val topic: String
)
