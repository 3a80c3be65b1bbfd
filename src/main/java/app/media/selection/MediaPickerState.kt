package app.media.selection

import android.os.Parcel
import android.os.Parcelable

internal class MediaPickerState(
    val selectionMode: ValidationOption = MultipleSelection,
    val allowCrop: Boolean = true,
    val showCamera: Boolean = false,
    val isFavoriteOnly: Boolean = true,
    val firstPage: ValidationSpec = DefaultPage,
    val isLoading: Boolean = true
): Parcelable{

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1/0 ints; CREATOR must read fields in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the concrete class, so the right ValidationOption or
        // ValidationSpec is restored.
        dest.writeParcelable(selectionMode, flags)
        dest.writeInt(if (allowCrop) 1 else 0)
        dest.writeInt(if (showCamera) 1 else 0)
        dest.writeInt(if (isFavoriteOnly) 1 else 0)
        dest.writeParcelable(firstPage, flags)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPickerState> = MediaSelectionParcelCreator(3)
    }
}
