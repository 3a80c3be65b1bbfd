/*
 * Holds a date string and a URL, read and written as JSON through Moshi and passed between Android
 * components as a Parcelable.
 */
package com.lanrovo.core.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyVideosFree(
    @Json(name = "date") val date: String,
    @Json(name = "url") val url: String
) : Parcelable
