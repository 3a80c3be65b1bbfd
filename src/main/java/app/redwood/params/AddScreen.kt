/*
 * Editor action parameters for adding a scene screen, which are written to a Parcel by hand.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

data class AddScreen(
    override val templateId: Int,
    override val templateProjectId: Long,
    override val aspectRatio: String?,
    override val redwoodScreenIds: List<Long>,
) : EditorAction, ScreenListParams {
    /**
     * Reports -1 rather than null, so callers testing for null still see a value.
     */
    override val screenId: Long?
        get() = -1L
    override val templateType: TemplateType
        get() = TemplateType.Scene

    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<AddScreen> = TextToImageParcelCreator(14)
    }

    override fun describeContents(): Int = 0

    /**
     * screenId and templateType are not written because both are fixed here. The list is written
     * as its size followed by each id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(templateId)
        dest.writeLong(templateProjectId)
        dest.writeString(aspectRatio)
        dest.writeInt(redwoodScreenIds.size)
        for (e in redwoodScreenIds) dest.writeLong(e)
    }
}
