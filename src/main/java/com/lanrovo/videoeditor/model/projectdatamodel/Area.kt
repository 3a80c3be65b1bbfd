/*
 * Describes one area of a project, with coordinates, size, content value, font and crop and color
 * settings, decoded from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel and AreaCreator.createFromParcel must handle fields in the same order, each
 * nullable non-string field preceded by an int flag, 0 for null and 1 for present. Areas sort by
 * the position of their type in AreaType.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import areas.AreaType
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
        @Transient
        val localUri: Uri? = null,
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

    // Areas are ordered by the position of their type in AreaType
    override fun compareTo(other: Area) = AreaType.values().first {
        // first throws NoSuchElementException if a type matches no AreaType value. Example:
        // ordinals 3 and 1 give 2, so this area sorts after the other.
        it.value.equals(type, ignoreCase = true)
    }.ordinal - AreaType.values().first {
        it.value.equals(other.type, ignoreCase = true)
    }.ordinal

    /**
     * A local Uri takes precedence; otherwise value is used only when it is an http or https URL,
     * and anything else yields null.
     */
    fun resolveUri(): Uri? =
            when {
                this.localUri != null -> localUri
                this.value != null && URLUtil.isNetworkUrl(value) -> Uri.parse(value)
                else -> null
            }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The count comes first so the reader knows how many ints follow.
        out.writeInt(cords.size)
        cords.forEach {
            out.writeInt(it)
        }
        // Flag 1 is followed by the nested object's own parcel data; createFromParcel reads the
        // flag back before deciding to read it.
        if (font == null) out.writeInt(0) else {
            out.writeInt(1)
            font.writeToParcel(out, flags)
        }
        out.writeInt(height)
        if (order == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(order)
        }
        if (originalHeight == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(originalHeight)
        }
        if (originalWidth == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(originalWidth)
        }
        out.writeString(title)
        out.writeString(type)
        out.writeString(value)
        // writeParcelable records null itself, so localUri needs no flag.
        out.writeParcelable(localUri, flags)
        out.writeInt(width)
        if (wordCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(wordCount)
        }
        out.writeString(fileName)
        out.writeString(thumbnailPath)
        if (videoCropParams == null) out.writeInt(0) else {
            out.writeInt(1)
            videoCropParams.writeToParcel(out, flags)
        }
        if (imageCropParams == null) out.writeInt(0) else {
            out.writeInt(1)
            imageCropParams.writeToParcel(out, flags)
        }
        if (colorFilters == null) out.writeInt(0) else {
            out.writeInt(1)
            // colorFilters is a var, so Kotlin cannot smart-cast it after the null check and !! is
            // needed.
            colorFilters!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Area> = AreaCreator()
    }

    internal class AreaCreator : Parcelable.Creator<Area> {
        override fun createFromParcel(parcel: Parcel): Area {
            val id: Int = parcel.readInt()
            val cordsSize: Int = parcel.readInt()
            val cords: ArrayList<Int> = ArrayList(cordsSize)
            for (i: Int in 0 until cordsSize) {
                cords.add(parcel.readInt())
            }
            // A flag of 0 means the writer stored null; any other value means the object follows.
            val bool0: Boolean = parcel.readInt() == 0
            val font: Font? = if (bool0) null else  Font.CREATOR.createFromParcel(parcel)
            val height: Int = parcel.readInt()
            val bool1: Boolean = parcel.readInt() == 0
            val order: Int? = if (bool1) null  else parcel.readInt()

            val bool2: Boolean = parcel.readInt() == 0
            val originalHeight: Int? = if (bool2) null  else parcel.readInt()

            val bool3: Boolean = parcel.readInt() == 0
            val originalWidth: Int? = if (bool3) null else parcel.readInt()

            val title: String? = parcel.readString()
            // type is non-null in the model and written with writeString, so the !! only fails on
            // a parcel holding null at this position.
            val type: String = parcel.readString()!!
            val value: String? = parcel.readString()
            // Uses Area's class loader to resolve the Uri class while reading.
            val localUri: Uri? = parcel.readParcelable<Uri>(Area::class.java.classLoader)
            val width: Int = parcel.readInt()
            val bool4: Boolean = parcel.readInt() == 0
            val wordCount: Int? = if (bool4) null else parcel.readInt()

            val fileName: String? = parcel.readString()
            val thumbnailPath: String? = parcel.readString()
            val bool5: Boolean = parcel.readInt() == 0
            val videoCropParams: VideoCropParams? = if (bool5) null else VideoCropParams.CREATOR.createFromParcel(parcel)

            val bool6: Boolean = parcel.readInt() == 0
            val imageCropParams: ImageCropParams? = if (bool6) null else ImageCropParams.CREATOR.createFromParcel(parcel)

            val bool7: Boolean = parcel.readInt() == 0
            val colorFilters: ColorFilters? = if (bool7) null else ColorFilters.CREATOR.createFromParcel(parcel)

            // Arguments follow the constructor's parameter order, so the named localUri sits at
            // its own position.
            return Area(id, cords, font, height, order, originalHeight, originalWidth, title, type, value, localUri =  localUri, width, wordCount, fileName, thumbnailPath, videoCropParams, imageCropParams, colorFilters)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Area?> {
            return arrayOfNulls(size)
        }
    }

}
