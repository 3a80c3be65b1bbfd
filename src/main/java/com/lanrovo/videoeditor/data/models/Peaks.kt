/*
 * Holds one nullable string that is read from and written to the JSON key "data".
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Peaks(

    @Json(name = "data")

    val data: String?

)
