package app.redwood.params

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator of the templates' result (RedwoodTemplatesOutput): TextToImageParcelCreator's case
 * 12, moved out of that merged creator whole (a count, then that many parcelables).
 */
class TemplatesOutputCreator(@Suppress("UNUSED_PARAMETER") index: Int) : Parcelable.Creator<RedwoodTemplatesOutput> {
    override fun createFromParcel(parcel: Parcel): RedwoodTemplatesOutput = RedwoodTemplatesOutput(
        parcel.readInt().let { size -> ArrayList<Parcelable>(size).also { list -> repeat(size) { list += parcel.readParcelable<Parcelable>(RedwoodTemplatesOutput::class.java.classLoader)!! } } }
    )

    override fun newArray(size: Int): Array<RedwoodTemplatesOutput?> = arrayOfNulls(size)
}
