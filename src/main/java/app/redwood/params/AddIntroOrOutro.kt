/*
 * Editor action parameters for adding an intro or an outro, which are written to a Parcel by hand
 * and read back by the shared creator.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.texttoimage2.TextToImageParcelCreator

data class AddIntroOrOutro(
    override val timelineId: Int?,
    override val templateType: TemplateType,
    override val templateId: Int = -1,
    override val projectSource: String = "redwood_intro_outro",
    override val aspectRatio: AspectRatio? = null,
    override val templateThumb: String? = null,
) : EditorAction, ProjectTemplateParams {
    /**
     * Any other template type throws IllegalArgumentException at construction time, including
     * during unparcelling.
     */
    init {
        require(templateType == TemplateType.Intro || templateType == TemplateType.Outro)
    }

    /**
     * This type always reports no template project id.
     */
    override val templateProjectId: Long?
        get() = null

    companion object {
        // Shared creator; the argument selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<AddIntroOrOutro> = TextToImageParcelCreator(13)
    }

    /**
     * Nullable Int and enum values are written as a 0/1 presence flag followed by the value. The
     * creator must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timelineId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timelineId)
        }
        templateType.writeToParcel(parcel, flags)
        parcel.writeInt(templateId)
        parcel.writeString(projectSource)
        if (aspectRatio == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The aspect ratio is stored by enum name, so renaming a constant breaks any parcels
            // already written.
            parcel.writeString(aspectRatio.name)
        }
        parcel.writeString(templateThumb)
    }

    override fun describeContents(): Int = 0
}
