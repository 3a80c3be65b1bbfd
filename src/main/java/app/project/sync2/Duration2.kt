/*
 * Parcelable min, max and current values. writeToParcel writes them in the same order
 * DurationCreator reads them, so the two must change together.
 */
package app.project.sync2

import android.os.Parcel
import android.os.Parcelable

data class Duration(val min: Int, val max: Int, val current: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
        dest.writeInt(current)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Duration> = DurationCreator()
    }
}
