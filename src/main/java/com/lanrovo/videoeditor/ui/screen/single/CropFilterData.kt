/*
 * Moshi model whose generated adapter reads a JSON object's "data" array into a list.
 */
package com.lanrovo.videoeditor.ui.screen.single

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CropFilterData(
    @Json(name = "data") val data: List<CropFilterDataItem>
)
