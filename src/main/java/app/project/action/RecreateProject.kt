/*
 * A Parcelable project action holding a project id, an optional source project id and a request
 * key. The parcel layout is the long id, then a 1/0 flag with the source id only after a 1, then
 * the key string. The reader and writer must keep this order.
 */
package app.project.action

import android.os.Parcel
import android.os.Parcelable

data class RecreateProject(
    val projectId: Long,
    val sourceProjectId: Long?,
    val requestKey: String
) : ProjectAction {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecreateProject> = object : Parcelable.Creator<RecreateProject> {
            override fun createFromParcel(parcel: Parcel): RecreateProject {
                val projectId = parcel.readLong()
                val sourceProjectId = if (parcel.readInt() == 0) null else parcel.readLong()
                // A null string here throws, because requestKey is non-null. writeToParcel always
                // writes the non-null key.
                val requestKey = parcel.readString()!!
                return RecreateProject(projectId, sourceProjectId, requestKey)
            }

            override fun newArray(size: Int): Array<RecreateProject?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Recreate(projectId=$projectId, sourceProjectId=$sourceProjectId, requestKey=$requestKey)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(projectId)
        val value = sourceProjectId
        if (value != null) {
            dest.writeInt(1)
            dest.writeLong(value)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(requestKey)
    }
}
