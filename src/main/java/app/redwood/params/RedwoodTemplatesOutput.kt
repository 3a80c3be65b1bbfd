/*
 * Wraps a list of Parcelable results that are returned by the templates flow.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.redwood.params.TemplatesOutputCreator

data class RedwoodTemplatesOutput(val outputParams: List<Parcelable>) : Parcelable {
    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<RedwoodTemplatesOutput> = TemplatesOutputCreator(12)
    }

    override fun toString(): String = "RedwoodTemplatesOutputResult(outputParams=$outputParams)"

    override fun describeContents(): Int = 0

    /**
     * The list is written as its size followed by each element, written with writeParcelable; each
     * element's class must be loadable when the list is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(outputParams.size)
        for (e in outputParams) dest.writeParcelable(e, flags)
    }
}
