/*
 * Holds a clip's edit settings (duration, mime, thumbnail references, transform, trim points,
 * volume, optional crops) and carries them through both JSON and Android Parcels. JSON goes
 * through the generated adapter and skips the @Transient thumb bitmap, while the Parcel path also
 * writes the bitmap. The Parcel format is positional, so writeToParcel and createFromParcel must
 * list fields in exactly the same order. trims defaults to one pair from 0 to duration, so
 * totalTrimDuration returns duration for an untrimmed clip; an odd trailing value forms a
 * one-element chunk and adds 0.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import de.Json
import de.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCropParams(
    @Json(name = "duration")
    var duration: Double,
    @Json(name = "mime")
    val mime: String,
    @Json(name = "thumbnail")
    var thumbnail: String,
    @Json(name = "thumbnailVideo")
    val thumbnailVideo: String? = null,
    @Json(name = "transform")
    val transform: Int = 0,
    @Json(name = "trims")
    val trims: List<Double> = listOf(0.0, duration),
    @Json(name = "volume")
    val volume: VolumeX = VolumeX(10, 100),
    @Json(name = "crops")
    val crops: VideoCrops? = null,
    @Transient val thumb: Bitmap? = null,
) : Parcelable {

    // trims holds (start, end) pairs; sums the length of each pair
    fun totalTrimDuration(): Double =
        trims.chunked(2).sumOf { it.last() - it.first() }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(duration)
        out.writeString(mime)
        out.writeString(thumbnail)
        out.writeString(thumbnailVideo)
        out.writeInt(transform)
        // The count goes first so createFromParcel knows how many doubles to read back.
        out.writeInt(trims.size)
        for (element in trims) {
            out.writeDouble(element)
        }
        volume.writeToParcel(out, flags)
        // crops is optional, so an int flag comes first; 0 tells the reader to stop there and use
        // null.
        if (crops == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            crops.writeToParcel(out, flags)
        }
        // thumb is excluded from JSON by @Transient but still travels in the Parcel, written last
        // to match the read order.
        out.writeParcelable(thumb, flags)
    }

    companion object CREATOR : Parcelable.Creator<VideoCropParams> {
        override fun createFromParcel(parcel: Parcel): VideoCropParams {
            // Arguments are read in the order writeToParcel wrote them; mime and thumbnail are
            // non-null properties, so the !! only fails on a Parcel written some other way.
            return VideoCropParams(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                List(parcel.readInt()) { parcel.readDouble() },
                VolumeX.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoCrops.createFromParcel(parcel),
                parcel.readParcelable<Bitmap>(VideoCropParams::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<VideoCropParams?> {
            return arrayOfNulls(size)
        }
    }
}
