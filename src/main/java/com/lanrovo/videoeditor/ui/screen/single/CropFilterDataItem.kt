/*
 * Holds one filter preset, which is a ColorFilters value with its name, and Moshi generates its
 * JSON adapter.
 */
package com.lanrovo.videoeditor.ui.screen.single

import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CropFilterDataItem(
    val filter: ColorFilters,
    val name: String
)
