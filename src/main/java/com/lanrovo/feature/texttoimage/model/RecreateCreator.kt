/*
 * Rebuilds TextToImageMode.Recreate from a Parcel, reading a Long project id first and then a
 * String request key that may be null.
 */
package com.lanrovo.feature.texttoimage.model

import android.os.Parcel
import android.os.Parcelable

public class RecreateCreator : Parcelable.Creator<TextToImageMode.Recreate> {
    override fun createFromParcel(parcel: Parcel): TextToImageMode.Recreate =
        TextToImageMode.Recreate(projectId = parcel.readLong(), requestKey = parcel.readString())

    override fun newArray(size: Int): Array<TextToImageMode.Recreate?> = arrayOfNulls(size)
}
