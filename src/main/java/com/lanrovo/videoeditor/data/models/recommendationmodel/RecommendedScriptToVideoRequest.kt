/*
 * Request body holding two optional integer ids, required text and a required enhanceScript flag,
 * each under the same JSON key name.
 */
package com.lanrovo.videoeditor.data.models.recommendationmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedScriptToVideoRequest(
        @Json(name = "templateId")
        val templateId: Int?,
        @Json(name = "text")
        val text: String,
        @Json(name = "voiceOverId")
        val voiceOverId: Int?,
        @Json(name = "enhanceScript")
        val enhanceScript: Boolean,
)
