/*
 * ValidationSpec naming one folder by id; it parcels only that int, and as a data class two
 * instances with the same id are equal.
 */
package app.media.selection

import android.os.Parcel
import android.os.Parcelable

internal data class FolderPage(val folderId: Int) : ValidationSpec {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Folder(folderId=$folderId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(folderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolderPage> = MediaSelectionParcelCreator(5)
    }
}
