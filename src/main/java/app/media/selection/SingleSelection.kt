/*
 * Stateless selection option singleton built like MultipleSelection: equality is by type, the hash
 * is fixed and one int is written, while TextToImageParcelCreator supplies its creator.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

object SingleSelection : ValidationOption {
    @JvmField
    val CREATOR: Parcelable.Creator<SingleSelection> = TextToImageParcelCreator(9)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is SingleSelection

    override fun hashCode(): Int = 631254197

    override fun toString(): String = "Single"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
