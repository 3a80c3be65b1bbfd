/*
 * Holds one nullable image path read from the JSON key filePath_1x_webp, with a generated Moshi
 * adapter, and is Parcelable so it can be passed in an Android Parcel.
 */
package com.lanrovo.templates.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import creators.CreatorFactory

@JsonClass(generateAdapter = true)
data class TemplateWidescreen(
    @Json(name = "filePath_1x_webp")
    val thumbFile: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Only thumbFile is written, so the reading side must read back exactly one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbFile)
    }

    companion object {
        @Suppress("Unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateWidescreen> = CreatorFactory(10)
    }
}
