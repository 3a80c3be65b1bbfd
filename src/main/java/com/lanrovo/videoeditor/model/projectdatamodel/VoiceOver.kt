/*
 * Holds a voice-over's optional, mutable id and path, which Moshi maps by JSON name and which can
 * be parcelled.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VoiceOver(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "path")
    var path: String? = null
) : Parcelable
