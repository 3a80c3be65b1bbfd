/*
 * Holds one area of a project: Moshi reads and writes it as JSON through a generated adapter, and
 * it is written to and read back from an Android Parcel by hand. writeToParcel and the private
 * Parcel constructor must stay in the same field order, because each nullable field is framed by a
 * marker int. Areas sort by the priority of the AreaType matched by their type string. resolveUri
 * picks the Uri to load, preferring the in-memory localUri over a network URL held in value.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.core.net.toUri
import com.lanrovo.lanrovo.editor.screen.single.AreaType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Area(

    @Json(name = "id")
    val id: Int,
    @Json(name = "cords")
    val cords: List<Int>,
    @Json(name = "font")
    val font: Font?,
    @Json(name = "height")
    val height: Int,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "originalHeight")
    val originalHeight: Int?,
    @Json(name = "originalWidth")
    val originalWidth: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String?,
    //transient variable that can only exist inside memory - not in JSON
    @Transient val localUri: Uri? = null,
    @Json(name = "width")
    val width: Int,
    @Json(name = "wordCount")
    val wordCount: Int?,
    @Json(name = "fileName")
    var fileName: String?,
    @Json(name = "thumbnailPath")
    val thumbnailPath: String?,
    @Json(name = "videoCropParams")
    val videoCropParams: VideoCropParams?,
    @Json(name = "imageCropParams")
    val imageCropParams: ImageCropParams?,
    @Json(name = "colorFilters")
    var colorFilters: ColorFilters?
) : Parcelable, Comparable<Area> {

    /**
     * Finds the AreaType whose typeName matches each side's type, ignoring case, and returns the
     * difference of their priorities. For example, priorities 1 and 3 give -2, so this area sorts
     * first. If a type matches no AreaType, first throws NoSuchElementException.
     */
    override fun compareTo(other: Area): Int {
        val threeValue = AreaType.values().first { it.typeName.equals(this.type, ignoreCase = true) }.priority

        val fourValue = AreaType.values().first { it.typeName.equals(other.type, ignoreCase = true) }.priority

        return threeValue.minus(fourValue)

    }

    /**
     * Returns localUri when it is set. Otherwise returns value parsed as a Uri, but only if
     * URLUtil.isNetworkUrl accepts it (http or https). A null value, or a plain file name, gives
     * null.
     */
    fun resolveUri(): Uri? {
        return localUri ?: value?.takeIf { URLUtil.isNetworkUrl(value) }?.let {
            value.toUri()
        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either side must
     * be made to both. cords is read as a size followed by that many ints, and each nullable field
     * reads its 0/1 marker before any payload.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        cords = parcel.readInt().let { size ->
            ArrayList<Int>(size).also { list ->
                repeat(size) {
                    list += parcel.readInt()
                }
            }
        },
        font = if (parcel.readInt() == 0) null else Font.CREATOR.createFromParcel(parcel),
        height = parcel.readInt(),
        order = if (parcel.readInt() == 0) null else parcel.readInt(),
        originalHeight = if (parcel.readInt() == 0) null else parcel.readInt(),
        originalWidth = if (parcel.readInt() == 0) null else parcel.readInt(),
        title = parcel.readString(),
        type = parcel.readString()!!,
        value = parcel.readString(),
        localUri = parcel.readParcelable(Area::class.java.classLoader),
        width = parcel.readInt(),
        wordCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        fileName = parcel.readString(),
        thumbnailPath = parcel.readString(),
        videoCropParams = if (parcel.readInt() == 0) null else VideoCropParams.CREATOR.createFromParcel(parcel),
        imageCropParams = if (parcel.readInt() == 0) null else ImageCropParams.CREATOR.createFromParcel(parcel),
        colorFilters = if (parcel.readInt() == 0) null else ColorFilters.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The size prefix tells the reader how many ints follow. An empty list writes only 0.
        parcel.writeInt(cords.size)
        cords.forEach {
            parcel.writeInt(it)
        }
        // A 0 marker means null and nothing follows. A 1 marker means the value's own data
        // follows, which the constructor reads only after it sees the 1.
        if (font == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            font.writeToParcel(parcel, flags)
        }
        parcel.writeInt(height)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        if (originalHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalHeight)
        }
        if (originalWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalWidth)
        }
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(value)
        // writeParcelable also handles null, so readParcelable returns null for a missing
        // localUri.
        parcel.writeParcelable(localUri, flags)
        parcel.writeInt(width)
        if (wordCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wordCount)
        }
        parcel.writeString(fileName)
        parcel.writeString(thumbnailPath)

        if (videoCropParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoCropParams.writeToParcel(parcel, flags)
        }

        if (imageCropParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageCropParams.writeToParcel(parcel, flags)
        }

        // colorFilters is a var, so Kotlin cannot smart-cast the property after the null check. A
        // local copy allows the non-null call.
        val colorFilters = colorFilters
        if (colorFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colorFilters.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Area> {
            override fun createFromParcel(parcel: Parcel): Area {
                return Area(parcel)
            }

            override fun newArray(size: Int): Array<Area?> {
                return arrayOfNulls(size)
            }
        }
    }
}
