/*
 * Holds an uploaded font record in which all nine fields are required and non-null, each mapped to
 * the JSON key of the same name and read and written by FontsUploadedDataJsonAdapter.
 */
package com.lanrovo.videoeditor.data.models.font

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class FontsUploadedData(
    @Json(name = "characterSize")
    val characterSize: Int,
    @Json(name = "fileName")
    val fileName: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "mime")
    val mime: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "path")
    val path: String,
    @Json(name = "postscriptName")
    val postscriptName: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "userId")
    val userId: Int
)
