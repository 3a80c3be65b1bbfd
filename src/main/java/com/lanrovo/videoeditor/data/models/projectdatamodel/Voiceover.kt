/*
 * Holds a voiceover's optional id and path, read and written as JSON by Moshi and passed as a
 * Parcelable.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Voiceover(

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "path")
    val path: String? = null

) : Parcelable
