/*
 * Rebuilds a QuaveRioMode.AnimateEditorImage from a Parcel: the image source parcelable, the
 * request key, then a duration flag (0 gives null, otherwise a long is read). A null source or key
 * makes the !! throw.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable

class AnimateEditorImageCreator :
    Parcelable.Creator<QuaveRioMode.AnimateEditorImage> {
    override fun createFromParcel(source: Parcel) =
        QuaveRioMode.AnimateEditorImage(
            source.readParcelable<QuaveRioMode.AnimateEditorImage.ImageSource>(
                QuaveRioMode.AnimateEditorImage::class.java.classLoader
            )!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readLong()
        )

    override fun newArray(size: Int): Array<QuaveRioMode.AnimateEditorImage?> =
        arrayOfNulls(size)
}
