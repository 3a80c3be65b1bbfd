/*
 * Carries five optional MyVideosFree values keyed by render quality names, read from JSON by Moshi
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on field order and on the int flag before each value, so
 * adding or reordering a field means changing both.
 */
package com.lanrovo.core.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Renders(
    @Json(name = "free")
    val free: MyVideosFree?,
    @Json(name = "hd1080")
    val hd1080: MyVideosFree?,
    @Json(name = "hd360")
    val hd360: MyVideosFree?,
    @Json(name = "hd720")
    val hd720: MyVideosFree?,
    @Json(name = "hd2160")
    val hd2160: MyVideosFree?
) : Parcelable {
    /**
     * Writes the fields in the fixed order free, hd1080, hd360, hd720, hd2160, each behind an int
     * flag: 0 for null, or 1 followed by the value's own parcel data. For example, with only hd720
     * set the parcel holds 0, 0, 0, 1, the hd720 data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (free == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            free.writeToParcel(parcel, flags)
        }
        if (hd1080 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hd1080.writeToParcel(parcel, flags)
        }
        if (hd360 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hd360.writeToParcel(parcel, flags)
        }
        if (hd720 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hd720.writeToParcel(parcel, flags)
        }
        if (hd2160 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hd2160.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Renders> {
        override fun createFromParcel(parcel: Parcel): Renders {
            // Each field is preceded by the presence flag written in writeToParcel.
            return Renders(
                if (parcel.readInt() == 0) null else parcelableCreator<MyVideosFree>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MyVideosFree>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MyVideosFree>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MyVideosFree>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MyVideosFree>().createFromParcel(parcel)
            )
        }

        /**
         * Called by the platform when it builds typed arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<Renders?> {
            return arrayOfNulls(size)
        }
    }
}
