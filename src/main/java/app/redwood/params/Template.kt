/*
 * Describes a template project as an edit item and works out its pixel width and height once, at
 * construction, from the quality and aspect ratio. The init block takes a short side from the
 * quality, then stretches the other side by 16:9 for portrait or landscape. Equality, hashing and
 * toString cover the ten constructor properties but not the derived size, which follows from them.
 * writeToParcel writes those same ten properties in order, with presence ints ahead of the two
 * nullable ids.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import app.media3.VideoQuality
import parcel.ParcelCreator
import app.project.sync2.EditItem

class Template(
    val timelineId: Int?,
    val templateId: Int?,
    val templateProjectId: Long,
    val aspectRatio: AspectRatio,
    val templateType: TemplateType,
    val durationUs: Long,
    val thumbnailUrl: String,
    val quality: VideoQuality,
    val userId: Int,
    val userEmail: String,
) : EditItem, Parcelable {
    /**
     * Both are assigned exactly once in init, from quality and aspectRatio.
     */
    val width: Int
    val height: Int

    init {
        // This when is used as a value with no else branch, so a new VideoQuality constant will
        // not compile until it is given a short side here. HD720Watermark and HD720 share 720.
        val shortSide = when (quality) {
            VideoQuality.FastPreview -> 360
            VideoQuality.HD720Watermark, VideoQuality.HD720 -> 720
            VideoQuality.HD1080 -> 1080
            VideoQuality.HD2160 -> 2160
        }
        // Multiplying before dividing keeps the integer result exact for every short side here:
        // 1080 portrait gives 1080 by 1920, 360 landscape gives 640 by 360, and 2160 landscape
        // gives 3840 by 2160.
        when (aspectRatio) {
            AspectRatio.Square -> {
                width = shortSide
                height = shortSide
            }
            AspectRatio.Portrait -> {
                width = shortSide
                height = shortSide * 16 / 9
            }
            AspectRatio.Landscape -> {
                width = shortSide * 16 / 9
                height = shortSide
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * width and height are left out because they are derived from quality and aspectRatio.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Template) return false

        if (timelineId != other.timelineId) return false
        if (templateId != other.templateId) return false
        if (templateProjectId != other.templateProjectId) return false
        if (aspectRatio != other.aspectRatio) return false
        if (templateType != other.templateType) return false
        if (durationUs != other.durationUs) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (quality != other.quality) return false
        if (userId != other.userId) return false
        if (userEmail != other.userEmail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timelineId?.hashCode() ?: 0
        result = 31 * result + (templateId?.hashCode() ?: 0)
        result = 31 * result + templateProjectId.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + templateType.hashCode()
        result = 31 * result + durationUs.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + quality.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userEmail.hashCode()
        return result
    }

    override fun toString(): String =
        "Template(timelineId=$timelineId, templateId=$templateId, templateProjectId=$templateProjectId, aspectRatio=$aspectRatio, " +
                "templateType=$templateType, durationUs=$durationUs, thumbnailUrl=$thumbnailUrl, quality=$quality, " +
                "userId=$userId, userEmail=$userEmail)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable id is written as 0 alone for null, or 1 followed by the int.
        timelineId.let {
            if (timelineId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(timelineId)
            }
        }
        templateId.let {
            if (templateId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(templateId)
            }
        }
        dest.writeLong(templateProjectId)
        // The aspect ratio travels as its name string, so the reading side has to map it back by
        // name.
        dest.writeString(aspectRatio.name)
        templateType.writeToParcel(dest, flags)
        dest.writeLong(durationUs)
        dest.writeString(thumbnailUrl)
        // writeParcelable records the quality's class name before its contents, while templateType
        // above writes its contents directly into this parcel.
        dest.writeParcelable(quality, flags)
        dest.writeInt(userId)
        dest.writeString(userEmail)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(20) as Parcelable.Creator<Template>
    }
}
