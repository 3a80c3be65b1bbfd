/*
 * Rebuilds a QuaveRioMode.Animate from a Parcel in a fixed order: an item count and that many
 * items, the request key, the source enum name, then a flag where 0 means no duration and any
 * other value means a long follows.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable
import export.state.SourceType

class AnimateCreator : Parcelable.Creator<QuaveRioMode.Animate> {
    override fun createFromParcel(source: Parcel): QuaveRioMode.Animate {
        val size = source.readInt()
        val items = ArrayList<Parcelable?>(size)
        for (i in 0 until size) {
            items.add(source.readParcelable(QuaveRioMode.Animate::class.java.classLoader))
        }
        return QuaveRioMode.Animate(
            items,
            source.readString()!!,
            SourceType.valueOf(source.readString()!!),
            if(source.readInt() == 0) null else source.readLong()
        )
    }
    override fun newArray(size: Int): Array<QuaveRioMode.Animate?> = arrayOfNulls(size)
}
