package com.lanrovo.feature.quaverio.screen.navigation

import android.os.Parcel
import android.os.Parcelable
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioRoute(val mode: QuaveRioMode) : Parcelable {

    /**
     * The parcel holds only mode, written as a Parcelable, so QuaveRioMode has to implement
     * Parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mode, flags)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val IMAGE_TO_VIDEO_ROUTE = "fragment_mode_key"

        @JvmField
        val CREATOR: Parcelable.Creator<QuaveRioRoute> = QuaveRioRouteCreator

    }
}
