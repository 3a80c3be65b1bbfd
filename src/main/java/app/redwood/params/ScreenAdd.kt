/*
 * Holds the data for adding a screen as an edit item: screen and template ids, a path, user
 * details and an optional duration. Equality and hashing cover all seven constructor properties,
 * and writeToParcel writes them into an Android Parcel in declaration order.
 */
package app.redwood.params

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ScreenAdd(
    val screenId: Long,
    val screenPath: String,
    val templateProjectId: Long,
    val templateId: Int,
    val userId: Int,
    val userEmail: String,
    val duration: Long?,
) : EditItem, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Every constructor property is compared, so two adds that differ only in duration, for
     * example null against 5000, are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenAdd) return false

        if (screenId != other.screenId) return false
        if (screenPath != other.screenPath) return false
        if (templateProjectId != other.templateProjectId) return false
        if (templateId != other.templateId) return false
        if (userId != other.userId) return false
        if (userEmail != other.userEmail) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Folds the same seven properties with the usual multiply-by-31 step so the hash agrees with
     * equals; a null duration adds 0.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + screenPath.hashCode()
        result = 31 * result + templateProjectId.hashCode()
        result = 31 * result + templateId
        result = 31 * result + userId.hashCode()
        result = 31 * result + userEmail.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenAdd(screenId=$screenId, screenPath=$screenPath, templateProjectId=$templateProjectId, templateId=$templateId, userId=$userId, userEmail=$userEmail, duration=$duration)"
    }

    /**
     * The reading side must take the fields in this same order. Duration is written as a presence
     * int: 0 alone for null, or 1 followed by the long, so null and 0L stay distinct.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(screenId)
        dest.writeString(screenPath)
        dest.writeLong(templateProjectId)
        dest.writeInt(templateId)
        dest.writeInt(userId)
        dest.writeString(userEmail)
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
        val CREATOR = ParcelCreator(18) as Parcelable.Creator<ScreenAdd>
    }
}
