/*
 * Holds one media image record with eleven fields, each mapped to the JSON key of the same name;
 * thumbnailPath is the only field that may be null.
 */
package com.lanrovo.videoeditor.data.models.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class MediaImage(
    @Json(name = "fieldName")
    val fieldName: String,
    @Json(name = "fileName")
    val fileName: String,
    @Json(name = "filePath")
    val filePath: String,
    @Json(name = "fileSize")
    val fileSize: Int,
    @Json(name = "folderId")
    val folderId: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "id")
    val id: Int,
    @Json(name = "mime")
    val mime: String,
    @Json(name = "thumbnailPath")
    val thumbnailPath: String?,
    @Json(name = "userId")
    val userId: Int,
    @Json(name = "width")
    val width: Int
)
