/*
 * Stateless ValidationSpec singleton that writes only the int 1, with its creator taken from
 * TextToImageParcelCreator.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

internal object EmptyPage : ValidationSpec {
    @JvmField
    val CREATOR: Parcelable.Creator<EmptyPage> = TextToImageParcelCreator(6)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
