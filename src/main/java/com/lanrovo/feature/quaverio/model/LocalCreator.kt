/*
 * Rebuilds a Local image source from a Parcel by reading its uri string; a null string makes the
 * !! throw NullPointerException.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable

class LocalCreator :
    Parcelable.Creator<QuaveRioMode.AnimateEditorImage.ImageSource.Local> {
    override fun createFromParcel(source: Parcel): QuaveRioMode.AnimateEditorImage.ImageSource.Local =
        QuaveRioMode.AnimateEditorImage.ImageSource.Local(
            source.readString()!!
        )

    override fun newArray(size: Int): Array<QuaveRioMode.AnimateEditorImage.ImageSource.Local?> =
        arrayOfNulls(size)
}
