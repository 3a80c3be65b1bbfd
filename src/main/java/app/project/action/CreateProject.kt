/*
 * A singleton project action with no fields. writeToParcel writes a single int 1, and
 * createFromParcel reads and discards it before returning the one instance.
 */
package app.project.action

import android.os.Parcel
import android.os.Parcelable

object CreateProject : ProjectAction {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateProject> = object : Parcelable.Creator<CreateProject> {
        override fun createFromParcel(parcel: Parcel): CreateProject {
            parcel.readInt()
            return CreateProject
        }

        override fun newArray(size: Int): Array<CreateProject?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CreateProject
    }

    /**
     * The fixed hash stays consistent with equals, which treats every CreateProject as equal.
     */
    override fun hashCode(): Int = 1639480415

    override fun toString(): String = "Create"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
