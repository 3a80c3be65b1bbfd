/*
 * Moshi-serialized pair of a Screen and its parent's Int id under the keys parentId and screen;
 * @Keep shields it from shrinking.
 */
package com.lanrovo.lanrovo.editor.screen.welredor.model

import androidx.annotation.Keep
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PluggableScreen(
    @Json(name = "parentId") val parentId: Int,
    @Json(name = "screen") val screen: Screen,
)
