/*
 * Holds one template record that a Moshi-generated adapter builds from JSON, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order. The two methods must always
 * change together, because a parcel carries no field names and any mismatch shifts every later
 * read.
 */
package com.lanrovo.lanrovo.template.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Template(
    val defaultEditor: Int?,
    val description: String?,
    val durations: List<Durations>?,
    val favorite: Boolean?,
    val id: Int,
    val isLego: Boolean?,
    val linkName: String,
    val numberOfScreens: Int,
    val rendCount: Int,
    val thumb: String,
    val title: String,
    val videoUrl: String,
    val order: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (defaultEditor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultEditor)
        }
        out.writeString(description)
        if (durations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The entry count is written before the entries so the reader knows how many to
            // rebuild; two durations give 1, 2, then both entries, each in the layout that
            // Durations.CREATOR expects.
            out.writeInt(durations.size)
            for (duration in durations) {
                duration.writeToParcel(out, flags)
            }
        }
        if (favorite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader maps any
            // non-zero value back to true.
            out.writeInt(if (favorite) 1 else 0)
        }
        out.writeInt(id)
        if (isLego == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLego) 1 else 0)
        }
        // These four strings are non-null, so they get no flag, and the reader applies !! to them.
        out.writeString(linkName)
        out.writeInt(numberOfScreens)
        out.writeInt(rendCount)
        out.writeString(thumb)
        out.writeString(title)
        out.writeString(videoUrl)
        if (order == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(order)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = object : Parcelable.Creator<Template> {
            override fun createFromParcel(parcel: Parcel): Template {
                // Reads the flag first, then the value only when the flag is non-zero, which
                // mirrors the writer.
                val defaultEditor = if (parcel.readInt() == 0) null else parcel.readInt()
                val description = parcel.readString()
                val durations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Durations>(size)
                    for (i in 0 until size) {
                        list.add(Durations.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val favorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val id = parcel.readInt()
                val isLego = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // A null here throws NullPointerException rather than producing a Template with a
                // missing link name.
                val linkName = parcel.readString()!!
                val numberOfScreens = parcel.readInt()
                val rendCount = parcel.readInt()
                val thumb = parcel.readString()!!
                val title = parcel.readString()!!
                val videoUrl = parcel.readString()!!
                // The same flag check with the branches swapped: a flag of 0 gives null, anything
                // else reads the stored order.
                val order = if (parcel.readInt() != 0) parcel.readInt() else null
                return Template(
                    defaultEditor, description, durations, favorite, id, isLego, linkName,
                    numberOfScreens, rendCount, thumb, title, videoUrl, order
                )
            }

            override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
        }
    }
}
