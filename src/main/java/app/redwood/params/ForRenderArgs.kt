/*
 * Carries the render quality and an optional project id across a Parcel, using a shared creator
 * object.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.media3.VideoQuality
import app.texttoimage2.ForRenderArgsCreator

data class ForRenderArgs(val quality: VideoQuality, val projectId: Long?) : Parcelable {
    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<ForRenderArgs> = ForRenderArgsCreator
    }

    override fun toString(): String = "ForRender(quality=$quality, projectId=$projectId)"

    /**
     * The quality is written as a nested Parcelable. projectId is written as a 0/1 presence flag,
     * followed by the long only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(quality, flags)
        if (projectId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(projectId)
        }
    }

    override fun describeContents(): Int = 0
}
