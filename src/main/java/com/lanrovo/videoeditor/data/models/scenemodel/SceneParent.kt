/*
 * Wraps a response: a list of scenes with a message and a status code.
 */
package com.lanrovo.videoeditor.data.models.scenemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SceneParent(
    @Json(name = "data")
    val `data`: List<SceneData>,
    @Json(name = "message")
    val message: String,
    @Json(name = "status")
    val status: Int
)
