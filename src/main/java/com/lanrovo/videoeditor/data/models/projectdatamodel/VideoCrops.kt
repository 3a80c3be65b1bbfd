/*
 * Holds a crop's width, height, left and top together with the source's original width and height;
 * left and top stay mutable.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoCrops(
    val height: Int,
    val width: Int,
    var left: Int,
    var top: Int,
    val originalWidth: Int,
    val originalHeight: Int
) : Parcelable
