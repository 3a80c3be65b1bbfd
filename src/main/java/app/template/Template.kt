package app.template

import android.os.Parcel
import android.os.Parcelable
import app.export.Quality

/**
 * Model for a template project: its ids, aspect ratio, type, duration, thumbnail,
 * quality and the owner's id and e-mail.
 *
 * [width] and [height] are the output size derived from [quality] and [aspectRatio].
 */
data class Template(
    val timelineId: Int?,
    val templateId: Int?,
    val templateProjectId: Long,
    val aspectRatio: AspectRatio,
    val templateType: TemplateType,
    val durationUs: Long,
    val thumbnailUrl: String,
    val quality: Quality,
    val userId: Int,
    val userEmail: String
) : ScreenPayload, Parcelable {

    /**
     * Output resolution, computed once on construction.
     *
     * Base size by quality ordinal: 0 -> 360, 1 and 2 -> 720, 3 -> 1080, 4 -> 2160.
     *
     * Aspect ratio ordinal:
     * - 0 (1:1): width = height = base
     * - 1 (portrait): width = base, height = base * 16 / 9
     * - 2 (landscape): width = base * 16 / 9, height = base
     */
    val width: Int

    val height: Int

    init {
        // Base edge comes from the Quality ordinal, so reordering or inserting Quality entries
        // changes every output size. Any ordinal past 4 throws during construction.
        val base = when (quality.ordinal) {
            0 -> 360
            1, 2 -> 720
            3 -> 1080
            4 -> 2160
            else -> throw NoWhenBranchMatchedException()
        }
        // For example, quality ordinal 3 with aspect ordinal 1 gives 1080 x 1920, and ordinal 0
        // with ordinal 2 gives 640 x 360. Any aspect ordinal past 2 throws.
        when (aspectRatio.ordinal) {
            0 -> {
                width = base
                height = base
            }
            1 -> {
                width = base
                // Multiplying before dividing keeps the integer result exact. Computing 16 / 9
                // first would give 1 and collapse to a square.
                height = base * 16 / 9
            }
            2 -> {
                width = base * 16 / 9
                height = base
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

            // ========== PARCELABLE IMPL ==========

            override fun describeContents(): Int = 0

            /**
             * Field order and encodings here must match createFromParcel step for step, or every
             * later read is misaligned.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                if (timelineId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(timelineId)
                }
                if (templateId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(templateId)
                }
                dest.writeLong(templateProjectId)
                // Stored by name and read back with valueOf, so renaming an entry makes such
                // parcels fail with an exception.
                dest.writeString(aspectRatio.name)
                // Written inline with no class header, so the read side must call
                // TemplateType.CREATOR directly, not readParcelable.
                templateType.writeToParcel(dest, flags)
                dest.writeLong(durationUs)
                dest.writeString(thumbnailUrl)
                // Written with a class header, which readParcelable needs. It reads with Quality's
                // class loader.
                dest.writeParcelable(quality, flags)
                dest.writeInt(userId)
                dest.writeString(userEmail)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Template> = object : Parcelable.Creator<Template> {
                    override fun createFromParcel(p: Parcel): Template {
                        // Nullable ints are written as a presence flag followed by the value.
                        val timelineId = if (p.readInt() == 0) null else p.readInt()
                        val templateId = if (p.readInt() == 0) null else p.readInt()
                        return Template(
                            timelineId = timelineId,
                            templateId = templateId,
                            templateProjectId = p.readLong(),
                            aspectRatio = AspectRatio.valueOf(p.readString()!!),
                            templateType = TemplateType.CREATOR.createFromParcel(p),
                            durationUs = p.readLong(),
                            thumbnailUrl = p.readString()!!,
                            quality = p.readParcelable<Quality>(Quality::class.java.classLoader)!!,
                            userId = p.readInt(),
                            userEmail = p.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
                }
            }
}
