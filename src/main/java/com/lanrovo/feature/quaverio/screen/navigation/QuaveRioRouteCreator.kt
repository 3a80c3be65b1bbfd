package com.lanrovo.feature.quaverio.screen.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * QuaveRioRoute's parcel creator, moved out of app/texttoimage2/TextToImageParcelCreator (type 1),
 * which hands that type on to it.
 */
object QuaveRioRouteCreator : Parcelable.Creator<QuaveRioRoute> {
    override fun createFromParcel(parcel: Parcel): QuaveRioRoute = QuaveRioRoute(
        parcel.readParcelable(QuaveRioRoute::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<QuaveRioRoute?> = arrayOfNulls(size)
}
