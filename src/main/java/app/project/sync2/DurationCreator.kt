/*
 * Rebuilds a Duration from a parcel, reading min, max and current in the order
 * Duration.writeToParcel wrote them.
 */
package app.project.sync2

import android.os.Parcel
import android.os.Parcelable

class DurationCreator : Parcelable.Creator<Duration> {
    override fun createFromParcel(parcel: Parcel): Duration {
        return Duration(
            min = parcel.readInt(),
            max = parcel.readInt(),
            current = parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<Duration?> {
        return arrayOfNulls(size)
    }
}
