/*
 * A Parcelable project action that carries an optional source project id. The id is written as a
 * presence flag, 1 or 0, followed by the long only when present. createFromParcel must read in
 * that same order.
 */
package app.project.action

import android.os.Parcel
import android.os.Parcelable

data class AddProject(val sourceProjectId: Long?) : ProjectAction {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProject> = object : Parcelable.Creator<AddProject> {
            override fun createFromParcel(parcel: Parcel): AddProject {
                // A flag of 0 means no long follows, so that read is skipped.
                val sourceProjectId = if (parcel.readInt() == 0) null else parcel.readLong()
                return AddProject(sourceProjectId)
            }

            override fun newArray(size: Int): Array<AddProject?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Add(sourceProjectId=$sourceProjectId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val value = sourceProjectId
        if (value != null) {
            dest.writeInt(1)
            dest.writeLong(value)
        } else {
            dest.writeInt(0)
        }
    }
}
