/*
 * Rebuilds a Duration by reading three ints in the order writeToParcel wrote them (min, max,
 * current); newArray returns an array filled with nulls.
 */
package app.editor.project

import android.os.Parcel
import android.os.Parcelable

class DurationCreator : Parcelable.Creator<Duration> {
    override fun createFromParcel(parcel: Parcel): Duration {
        return with(parcel) {
            Duration(readInt(), readInt(), readInt())
        }
    }

    override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
}
