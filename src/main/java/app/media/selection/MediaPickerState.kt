/*
 * Parcelable snapshot of picker settings; it is a plain class, so instances compare by reference.
 * Its defaults give multiple selection, stocks shown, favorites only, DefaultPage and loading on.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable

class MediaPickerState(
    val selectionMode: ValidationOption = MultipleSelection,
    val showStocks: Boolean = true,
    val showAiMedia: Boolean = false,
    val isFavoriteOnly: Boolean = true,
    val selectionKind: ValidationSpec = DefaultPage,
    val isLoading: Boolean = true
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields go out in constructor order, with booleans as 1 or 0, so they must be read back
        // in this exact sequence.
        dest.writeParcelable(selectionMode, flags)
        dest.writeInt(if (showStocks) 1 else 0)
        dest.writeInt(if (showAiMedia) 1 else 0)
        dest.writeInt(if (isFavoriteOnly) 1 else 0)
        dest.writeParcelable(selectionKind, flags)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPickerState> = MediaSelectionParcelCreator(3)
    }
}
