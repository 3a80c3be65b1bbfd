/*
 * Holds one video record as parsed by a Moshi-generated adapter, with each JSON key mapped through
 * @Json. The class is also Parcelable: writeToParcel and the Parcel constructor must write and
 * read the same fields in the same order. The properties in the class body keep app-side state
 * that travels neither in the JSON nor in a parcel. Because they are outside the constructor, they
 * are also left out of the data class's equals, hashCode and copy.
 */
package com.lanrovo.lanrovo.myvideos.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import id.CachedStatus

@JsonClass(generateAdapter = true)
data class MyVideosData(
    @Json(name = "api")
    val api: Boolean,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "customTitle")
    val customTitle: String?,
    @Json(name = "id")
    val id: Long,
    @Json(name = "privacy")
    val privacy: String,
    @Json(name = "projectThumbnail")
    val projectThumbnail: String?,
    @Json(name = "renderedQualities")
    val renderedQualities: RenderedQualities,
    @Json(name = "renderedQualitiesOrder")
    val renderedQualitiesOrder: List<String>,
    @Json(name = "renders")
    val renders: Renders,
    @Json(name = "status")
    val status: String,
    @Json(name = "templateId")
    val templateId: Int,
    @Json(name = "templateThumbnail")
    val templateThumbnail: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "updatedAt")
    val updatedAt: String,
    @Json(name = "rendering")
    val rendering: Rendering? = null,

    ) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any `!!` read throws if the
     * parcel holds null there. The nested objects are read inline through their own CREATORs, with
     * no class name stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        RenderedQualities.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        Renders.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Rendering.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean is stored as an int, so true becomes 1 and false becomes 0. The constructor
        // maps any non-zero value back to true.
        parcel.writeInt(if (api) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(customTitle)
        parcel.writeLong(id)
        parcel.writeString(privacy)
        parcel.writeString(projectThumbnail)
        renderedQualities.writeToParcel(parcel, flags)
        parcel.writeStringList(renderedQualitiesOrder)
        renders.writeToParcel(parcel, flags)
        parcel.writeString(status)
        parcel.writeInt(templateId)
        parcel.writeString(templateThumbnail)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        // A 0/1 presence flag comes before the optional rendering, so the reader knows whether a
        // Rendering payload follows.
        if (rendering == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rendering.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Transient fields are not written to the parcel. After a parcel round trip, isFavorite is
     * false, downloadCount is 0 and cachedStatus is null.
     */
    @Transient
    var isFavorite = false
    @Transient
    var downloadCount = 0
    @Transient
    var cachedStatus: CachedStatus? = null

    /**
     * Android finds this Creator through the CREATOR name when it rebuilds the object from a
     * parcel. newArray must return a correctly sized array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<MyVideosData> {
        override fun createFromParcel(parcel: Parcel): MyVideosData {
            return MyVideosData(parcel)
        }

        override fun newArray(size: Int): Array<MyVideosData?> {
            return arrayOfNulls(size)
        }
    }
}
