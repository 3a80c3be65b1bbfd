/*
 * Parcelable UI state for the export screen: rendered quality, project video data and two
 * subscription flags. writeToParcel writes them in declaration order, booleans as 1 or 0.
 */
package app.export

import android.os.Parcel
import android.os.Parcelable
import app.projects3.Owner
import app.template.ParcelableCreator
import com.lanrovo.core.models.MyVideosData

data class ExportViewState(
    val renderedQuality: Owner,
    val videoData: MyVideosData,
    val isSubsProOrBusiness: Boolean,
    val isSubsLight: Boolean
) : Parcelable {

    /**
     * Not written to the parcel, so it does not survive a parcel round trip.
     */
    var paths: ArrayList<Any>? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(renderedQuality, flags)
        dest.writeParcelable(videoData, flags)
        dest.writeInt(if (isSubsProOrBusiness) 1 else 0)
        dest.writeInt(if (isSubsLight) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportViewState> = ParcelableCreator(11)
    }
}
