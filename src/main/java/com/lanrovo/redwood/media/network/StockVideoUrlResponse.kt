/*
 * Holds the single url of a stock video response, read from JSON by a generated Moshi adapter and
 * written to a Parcel as one string, with reading back left to the CREATOR.
 */
package com.lanrovo.redwood.media.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.stock2.StockVideoUrlResponseCreator

@JsonClass(generateAdapter = true)
data class StockVideoUrlResponse(
    @Json(name = "url") val url: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only url is written, so the CREATOR has to read exactly one string back.
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StockVideoUrlResponse> =
            StockVideoUrlResponseCreator()
    }
}
