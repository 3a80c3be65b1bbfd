/*
 * Editor action parameters for replacing a scene screen, which are written to a Parcel by hand.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

data class ReplaceScreen(
    val timelineId: Int,
    override val templateId: Int,
    override val templateProjectId: Long,
    override val aspectRatio: String?,
    override val screenId: Long,
    override val redwoodScreenIds: List<Long>,
) : EditorAction, ScreenListParams {
    /**
     * Fixed to Scene and not parcelled, so it does not have to be read back.
     */
    override val templateType: TemplateType
        get() = TemplateType.Scene

    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<ReplaceScreen> = TextToImageParcelCreator(17)
    }

    /**
     * The layout matches EditScreen's except that it has no trailing flag, so the creator must not
     * read one. The list is written as its size followed by each id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timelineId)
        parcel.writeInt(templateId)
        parcel.writeLong(templateProjectId)
        parcel.writeString(aspectRatio)
        parcel.writeLong(screenId)
        parcel.writeInt(redwoodScreenIds.size)
        for (e in redwoodScreenIds) parcel.writeLong(e)
    }

    override fun describeContents(): Int = 0
}
