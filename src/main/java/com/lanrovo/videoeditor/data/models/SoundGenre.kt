/*
 * Moshi model for one genre: a required name, an optional thumbnail and the genre's required list
 * of sounds.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundGenre(
    @Json(name = "genre")
    val genre: String,
    @Json(name = "thumbnail")
    val thumbnail: String?,
    @Json(name = "sounds")
    val sounds: List<Sound>
)
