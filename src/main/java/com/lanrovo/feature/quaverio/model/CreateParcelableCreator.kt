/*
 * Rebuilds a QuaveRioMode.Create from a Parcel by reading one string and mapping it to a
 * SourceType by exact enum name; a null string throws.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable
import export.state.SourceType

class CreateParcelableCreator : Parcelable.Creator<QuaveRioMode.Create> {
    override fun createFromParcel(source: Parcel) =
        QuaveRioMode.Create(
            source = source.readString()!!.let<String, SourceType>(SourceType::valueOf),
        )

    override fun newArray(size: Int) = arrayOfNulls<QuaveRioMode.Create>(size)
}
