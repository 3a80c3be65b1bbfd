/*
 * Singleton MediaSelection whose parcel form is only the integer 1; its creator is the shared
 * ParcelableCreator built with 7.
 */
package app.media.section

import android.os.Parcel
import android.os.Parcelable

data object OpenQuaveRio : MediaSelection() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<OpenQuaveRio> =
            app.media.creator.ParcelableCreator(7)
}
