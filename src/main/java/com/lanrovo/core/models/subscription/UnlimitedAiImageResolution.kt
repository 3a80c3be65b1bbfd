/*
 * Holds one resolution value and an optional list of product strings, and can be read from JSON or
 * written to a Parcel.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import parcelables.ParcelableCreatorFactory

@JsonClass(generateAdapter = true)
data class UnlimitedAiImageResolution(
    val value: String,
    val products: List<String>? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Writes value before products, so any reader must read them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        writeStringList(products)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UnlimitedAiImageResolution> = ParcelableCreatorFactory(12)
    }
}
