/*
 * Area holds one area of a project and is both read from and written to JSON and passed between
 * Android components as a Parcelable. localUri is marked @Transient and has a default of null, so
 * the JSON adapter neither reads nor writes it and parsed areas start without one. resolveUri
 * picks where to load the area's content from, and compareTo sorts areas by the rank of their
 * AreaType.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.net.Uri
import android.os.Parcelable
import android.webkit.URLUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import types.AreaType

@JsonClass(generateAdapter = true)
@Parcelize
data class Area(

    @Json(name = "id") val id: Int,
    @Json(name = "cords") val cords: List<Int>,
    @Json(name = "font") val font: Font?,
    @Json(name = "height") val height: Int,
    @Json(name = "order") val order: Int?,
    @Json(name = "originalHeight") val originalHeight: Int?,
    @Json(name = "originalWidth") val originalWidth: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: String?,
    @Transient val localUri: Uri? = null,
    @Json(name = "width") val width: Int,
    @Json(name = "wordCount") val wordCount: Int?,
    @Json(name = "fileName") val fileName: String?,
    @Json(name = "thumbnailPath") val thumbnailPath: String?,
    @Json(name = "videoCropParams") val videoCropParams: VideoCropParams?,
    @Json(name = "imageCropParams") val imageCropParams: ImageCropParams?,
    @Json(name = "colorFilters") val colorFilters: ColorFilters?
) : Parcelable, Comparable<Area> {

    /**
     * Returns localUri when it is set. Otherwise value is used only if URLUtil treats it as a
     * network URL, so a bare file name in value gives null.
     */
    fun resolveUri(): Uri? {
        return when {
            localUri != null -> localUri
            value != null && URLUtil.isNetworkUrl(value) -> Uri.parse(value)
            else -> null
        }
    }

    override fun compareTo(other: Area): Int {
        // first throws NoSuchElementException when type matches no AreaType label. The match
        // ignores case. For example, ranks 1 and 3 give -2, so lower ranks sort first.
        val thisValueRank = AreaType.values().first { it.label.equals(this.type, true) }.rank
        val otherValueRank = AreaType.values().first { it.label.equals(other.type, true) }.rank
        return thisValueRank.minus(otherValueRank)
    }
}
