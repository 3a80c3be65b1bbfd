/*
 * A nullable id and path pair that moves through JSON and through Parcels.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import android.os.Parcel
import android.os.Parcelable
import de.Json
import de.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceOver(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "path") var path: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An int flag precedes the id: 0 means null, 1 is followed by the long.
        if (id == null) out.writeInt(0) else {out.writeInt(1); out.writeLong(id!!)}
        out.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<VoiceOver> {
        /**
         * Reads the flag, then the long if present, then the path, in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel) = VoiceOver(
            if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VoiceOver>(size)
    }
}
