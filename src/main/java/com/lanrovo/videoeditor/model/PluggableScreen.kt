/*
 * Pairs a Screen with the Int parentId of its parent, both read from JSON.
 */
package com.lanrovo.videoeditor.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanrovo.videoeditor.model.projectdatamodel.Screen

/**
 * Both fields are non-null, so each key must be present.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PluggableScreen(
    @Json(name = "parentId")
    val parentId: Int,
    @Json(name = "screen")
    val screen: Screen
)
