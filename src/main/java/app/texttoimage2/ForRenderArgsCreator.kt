/*
 * Rebuilds ForRenderArgs from a Parcel for Android's Parcelable mechanism.
 */
package app.texttoimage2

import android.os.Parcel
import android.os.Parcelable
import app.redwood.params.ForRenderArgs

/** ForRenderArgs' creator (the shared creator's type 11, which hands on to it). */
object ForRenderArgsCreator : Parcelable.Creator<ForRenderArgs> {
    /**
     * Reads in the order written: a non-null parcelable, then an int flag, 0 meaning null,
     * otherwise a long follows.
     */
    override fun createFromParcel(parcel: Parcel): ForRenderArgs = ForRenderArgs(
                parcel.readParcelable(ForRenderArgs::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )

    override fun newArray(size: Int): Array<ForRenderArgs?> = arrayOfNulls<ForRenderArgs>(size)
}
