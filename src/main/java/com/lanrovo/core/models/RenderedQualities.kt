/*
 * Holds up to five rendered video variants keyed by quality name, each as a nullable string. JSON
 * mapping uses the names "free", "hd1080", "hd360", "hd720" and "hd2160" through
 * RenderedQualitiesJsonAdapter. Parcelable support lets instances pass between Android components,
 * with writeToParcel and CREATOR sharing one field order. equals, hashCode and toString are
 * hand-written and compare or print all five fields.
 */
package com.lanrovo.core.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RenderedQualities(
    @Json(name = "free") val freeQuality: String?,
    @Json(name = "hd1080") val hd1080Quality: String?,
    @Json(name = "hd360") val hd360Quality: String?,
    @Json(name = "hd720") val hd720Quality: String?,
    @Json(name = "hd2160") val hd2160Quality: String?
) : Parcelable {
    /**
     * Unlike a data-class copy, every argument must be given and none defaults to the current
     * value. It always returns a new instance.
     */
    fun copy(
        @Json(name = "free") freeQuality: String?,
        @Json(name = "hd1080") hd1080Quality: String?,
        @Json(name = "hd360") hd360Quality: String?,
        @Json(name = "hd720") hd720Quality: String?,
        @Json(name = "hd2160") hd2160Quality: String?
    ): RenderedQualities {
        return RenderedQualities(freeQuality, hd1080Quality, hd360Quality, hd720Quality, hd2160Quality)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in constructor order. createFromParcel reads them back positionally,
     * so the two orders must stay identical or the values shift between fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(freeQuality)
        dest.writeString(hd1080Quality)
        dest.writeString(hd360Quality)
        dest.writeString(hd720Quality)
        dest.writeString(hd2160Quality)
    }

    override fun toString(): String {
        return "RenderedQualities(" +
                "free=" + freeQuality + ", " +
                "hd1080=" + hd1080Quality + ", " +
                "hd360=" + hd360Quality + ", " +
                "hd720=" + hd720Quality + ", " +
                "hd2160=" + hd2160Quality + "" +
                ")"
    }

    /**
     * Two instances are equal only when all five strings match, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is RenderedQualities) {
            return this.freeQuality == other.freeQuality && this
                .hd1080Quality == other.hd1080Quality && this
                .hd360Quality == other.hd360Quality && this
                .hd720Quality == other.hd720Quality && this
                .hd2160Quality == other.hd2160Quality
        }
        return false
    }

    /**
     * A null field adds 0 before each multiply by 31. For example, when all fields are null the
     * result is 0, and when only hd2160Quality is set the result is just that string's hash.
     */
    override fun hashCode(): Int {
        var hashCode = if (freeQuality == null) 0 else freeQuality.hashCode()
        hashCode = hashCode * 31 + (if (hd1080Quality == null) 0 else hd1080Quality.hashCode())
        hashCode = hashCode * 31 + (if (hd360Quality == null) 0 else hd360Quality.hashCode())
        hashCode = hashCode * 31 + (if (hd720Quality == null) 0 else hd720Quality.hashCode())
        hashCode = hashCode * 31 + (if (hd2160Quality == null) 0 else hd2160Quality.hashCode())
        return hashCode
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenderedQualities> = object : Parcelable.Creator<RenderedQualities> {
            override fun createFromParcel(parcel: Parcel): RenderedQualities {
                return RenderedQualities(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RenderedQualities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
