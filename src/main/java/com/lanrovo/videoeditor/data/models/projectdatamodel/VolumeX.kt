/*
 * Holds two required integer volume levels, music and video, read and written as JSON by Moshi and
 * passed as a Parcelable.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VolumeX(

    @Json(name = "music")
    val music: Int,

    @Json(name = "video")
    val video: Int

) : Parcelable
