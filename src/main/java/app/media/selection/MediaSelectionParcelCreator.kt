package app.media.selection

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel creator of a picker's selection option (MediaPickerState) and the parts it carries
 * (DefaultPage, FolderPage, LimitedSelection, LocalMedia, MultipleSelection), moved out of
 * app/texttoimage2/TextToImageParcelCreator, which hands these types on to it; [type] keeps its
 * numbers.
 */
@Suppress("UNCHECKED_CAST")
class MediaSelectionParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            2 -> LocalMedia(
                parcel.readLong(),
                parcel.readParcelable(LocalMedia::class.java.classLoader)!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(LocalMedia::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                false,
                parcel.readString()!!
            )
            // Nested parcelables are resolved through this class's class loader. The !! throws if
            // a null was written in that slot.
            3 -> MediaPickerState(
                parcel.readParcelable(MediaPickerState::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(MediaPickerState::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
            // The object is a singleton, so the int is read only to move the parcel position past
            // the value written for it. Dropping the read would misalign everything read after it.
            4 -> DefaultPage.apply { parcel.readInt() }
            5 -> FolderPage(
                parcel.readInt()
            )
            7 -> LimitedSelection(
                parcel.readInt()
            )
            // Same skip-one-int pattern as DefaultPage.
            8 -> MultipleSelection.apply { parcel.readInt() }
            else -> throw IllegalArgumentException("no selection type $type")
        } as T
    }

    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            2 -> arrayOfNulls<LocalMedia>(size)
            3 -> arrayOfNulls<MediaPickerState>(size)
            4 -> arrayOfNulls<DefaultPage>(size)
            5 -> arrayOfNulls<FolderPage>(size)
            7 -> arrayOfNulls<LimitedSelection>(size)
            else -> arrayOfNulls<MultipleSelection>(size)
        } as Array<T?>
    }
}
