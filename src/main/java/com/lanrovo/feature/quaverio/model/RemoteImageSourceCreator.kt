/*
 * Rebuilds an ImageSource.Remote from a Parcel by reading editorId, then previewUrl, as strings in
 * that order; either may come back null, since no non-null assertion is applied.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable

class RemoteImageSourceCreator : Parcelable.Creator<QuaveRioMode.AnimateEditorImage.ImageSource.Remote> {
    override fun createFromParcel(source: Parcel) =
        QuaveRioMode.AnimateEditorImage.ImageSource.Remote(
            editorId = source.readString(),
            previewUrl = source.readString(),
        )

    override fun newArray(size: Int) = arrayOfNulls<QuaveRioMode.AnimateEditorImage.ImageSource.Remote>(size)
}
