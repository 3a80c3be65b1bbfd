/*
 * Pairs a model id with its list of qualities, which defaults to empty, and can be read from JSON
 * or written to a Parcel.
 */
package com.lanrovo.core.models.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import parcelables.ParcelableCreatorFactory

@JsonClass(generateAdapter = true)
data class UnlimitedMivoViaModel(
    val mivoViaModelId: Int,
    val qualities: List<MivoViaQuality> = emptyList()
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(mivoViaModelId)
        // The count goes first so that a reader knows how many qualities follow.
        writeInt(qualities.size)
        qualities.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UnlimitedMivoViaModel> = ParcelableCreatorFactory(13)
    }
}
