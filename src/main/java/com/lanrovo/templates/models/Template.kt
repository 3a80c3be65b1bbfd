/*
 * Holds one video template as parsed from JSON by a Moshi-generated adapter, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * change together whenever a field is added or moved. Nullable ints, booleans, the list and the
 * enum each get a leading 0/1 presence flag. Nullable strings rely on Parcel's own null handling
 * instead.
 */
package com.lanrovo.templates.models

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.model.TemplateType

/**
 * The JSON keys thumb and thumbnail fill two separate fields. A field with a default takes it when
 * its key is absent, so a missing maxQuality gives 1080.
 */
@JsonClass(generateAdapter = true)
data class Template(
    val description: String?,
    val durations: List<Durations>?,
    val favorite: Boolean?,
    val id: Int,
    val templateId: Int? = null,
    val numberOfScreens: Int? = null,
    val type: TemplateType? = null,
    val rendCount: Int? = null,
    @Json(name = "thumb") val thumb1: String? = null,
    @Json(name = "thumbnail") val thumb2: String? = null,
    val title: String,
    val videoUrl: String,
    val order: Int? = null,
    val maxQuality: Int = 1080,
    val previewUrl: String? = null,
    val isPremium: Boolean = false,
    val hasPremiumScreens: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // Layout for the list is the flag, then the count, then each element as Durations writes
        // it. A null list writes only 0, while an empty list writes 1 then 0.
        if (durations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durations.size)
            durations.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, so favorite=true becomes the pair 1,1 and false becomes
            // 1,0.
            parcel.writeInt(if (favorite) 1 else 0)
        }
        parcel.writeInt(id)
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(templateId)
        }
        if (numberOfScreens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfScreens)
        }
        // The enum travels by its constant name and is rebuilt with valueOf, which throws if the
        // name matches no TemplateType constant.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (rendCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rendCount)
        }
        // These strings need no flag, because writeString accepts null and readString returns it.
        parcel.writeString(thumb1)
        parcel.writeString(thumb2)
        parcel.writeString(title)
        parcel.writeString(videoUrl)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeInt(maxQuality)
        parcel.writeString(previewUrl)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (hasPremiumScreens) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            // Each nullable value is preceded by an int flag; 0 means null.
            return Template(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // size sets both the capacity and how many Durations are read, so a size of 0
                    // yields an empty, non-null list.
                    val size = parcel.readInt()
                    ArrayList<Durations>(size).apply {
                        repeat(size) { add(Durations.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TemplateType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
