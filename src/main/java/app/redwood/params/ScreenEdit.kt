/*
 * Describes an edit to an existing screen by id, where the new path and duration are both
 * optional. Equality, hashing and Parcel writing cover the three constructor properties.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ScreenEdit(
    val screenId: Long,
    val screenPath: String?,
    val duration: Long?,
) : EditItem, Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenEdit) return false

        if (screenId != other.screenId) return false
        if (screenPath != other.screenPath) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * A null path or duration contributes 0 to the hash, matching equals.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + (screenPath?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ScreenEdit(screenId=$screenId, screenPath=$screenPath, duration=$duration)"


    /**
     * screenPath may be null, which Parcel.writeString accepts. Duration gets a 0 or 1 presence
     * int ahead of the long, so a reader must check that int first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(screenId)
        dest.writeString(screenPath)
        duration.let {
            if (duration == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(duration)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(19) as Parcelable.Creator<ScreenEdit>
    }
}
