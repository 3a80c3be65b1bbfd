/*
 * Rebuilds TextToImageMode.Edit from a Parcel by reading a Long project id and then a nullable
 * String request key, in that order.
 */
package com.lanrovo.feature.texttoimage.model

import android.os.Parcel
import android.os.Parcelable

public class EditCreator : Parcelable.Creator<TextToImageMode.Edit> {
    override fun createFromParcel(parcel: Parcel): TextToImageMode.Edit =
        TextToImageMode.Edit(projectId = parcel.readLong(), requestKey = parcel.readString())

    override fun newArray(size: Int): Array<TextToImageMode.Edit?> = arrayOfNulls(size)
}
