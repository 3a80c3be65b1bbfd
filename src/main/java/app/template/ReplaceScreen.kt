/*
 * Holds a parcelable screen replacement whose type is always TemplateType.Scene, so the type is
 * never written. writeToParcel writes fields in the order case 0 of ParcelableCreator reads them.
 */
package app.template

import android.os.Parcel
import android.os.Parcelable

data class ReplaceScreen(
  val timelineId: Int,
  override val templateId: Int,
  override val templateProjectId: Long,
  override val aspectRatio: String?,
  override val screenId: Long,
  override val redwoodScreenIds: List<Long>
) : ScreenLike, Keyed, Parcelable {
  override val type: TemplateType get() = TemplateType.Scene

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(timelineId)
    dest.writeInt(templateId)
    dest.writeLong(templateProjectId)
    dest.writeString(aspectRatio)
    dest.writeLong(screenId)
    // The count goes first so the reader knows how many longs follow: [7, 9] is written as 2, 7,
    // 9.
    dest.writeInt(redwoodScreenIds.size)
    for (redwoodScreenId in redwoodScreenIds) {
      dest.writeLong(redwoodScreenId)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReplaceScreen> = ParcelableCreator<ReplaceScreen>(0)
  }
}
