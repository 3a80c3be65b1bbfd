/*
 * Rebuilds an AiProject image source from a Parcel by reading one long, its project id; newArray
 * gives the null-filled typed array that Parcel needs.
 */
package com.lanrovo.feature.quaverio.model

import android.os.Parcel
import android.os.Parcelable

class AiProjectCreator :
    Parcelable.Creator<QuaveRioMode.AnimateEditorImage.ImageSource.AiProject> {
    override fun createFromParcel(source: Parcel): QuaveRioMode.AnimateEditorImage.ImageSource.AiProject =
        QuaveRioMode.AnimateEditorImage.ImageSource.AiProject(
            source.readLong()
        )

    override fun newArray(size: Int): Array<QuaveRioMode.AnimateEditorImage.ImageSource.AiProject?> =
        arrayOfNulls(size)
}
