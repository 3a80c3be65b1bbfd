/*
 * Editor action parameters for editing an existing scene screen, which are written to a Parcel by
 * hand.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

data class EditScreen(
    val timelineId: Int,
    override val templateId: Int,
    override val templateProjectId: Long,
    override val aspectRatio: String?,
    override val screenId: Long,
    override val redwoodScreenIds: List<Long>,
    val canCloseEditor: Boolean,
) : EditorAction, ScreenListParams {
    override val templateType: TemplateType
        get() = TemplateType.Scene

    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<EditScreen> = TextToImageParcelCreator(16)
    }

    /**
     * The field order must match the creator: ids, aspect ratio, screen id, the list size followed
     * by its longs, and then the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timelineId)
        parcel.writeInt(templateId)
        parcel.writeLong(templateProjectId)
        parcel.writeString(aspectRatio)
        parcel.writeLong(screenId)
        parcel.writeInt(redwoodScreenIds.size)
        for (e in redwoodScreenIds) parcel.writeLong(e)
        // Parcel has no boolean writer here, so the flag is stored as an int: 1 for true and 0 for
        // false.
        parcel.writeInt(if (canCloseEditor) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
