/*
 * Rebuilds a QuaveRioMode.Recreate from a Parcel by reading a long projectId, then a string
 * requestKey, in that order; a null requestKey throws.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable

class RecreateParcelableCreator : Parcelable.Creator<QuaveRioMode.Recreate> {
    override fun createFromParcel(source: Parcel) =
        QuaveRioMode.Recreate(
            projectId = source.readLong(),
            requestKey = source.readString()!!,
        )

    override fun newArray(size: Int) = arrayOfNulls<QuaveRioMode.Recreate>(size)
}
