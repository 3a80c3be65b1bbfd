/*
 * Holds one font entry read from JSON by id, name, thumbnail and path; loading and filePath have
 * defaults, and fontType is marked transient.
 */
package com.lanrovo.redwood.toolbox.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fonts.FontType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FontResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "path") val path: String,
    val loading: Boolean = false,
    val filePath: String = "",
    @Transient val fontType: FontType? = null
) : Parcelable {

    /**
     * Returns 0, so the parcel reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}
