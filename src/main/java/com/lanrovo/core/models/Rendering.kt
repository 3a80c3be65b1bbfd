/*
 * Identifies one render job by its queue id and quality, and can travel inside Android Parcels.
 * Equality and hashing use both fields.
 */
package com.lanrovo.core.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Rendering(val renderQueueId: Long, val renderQueueQuality: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(renderQueueId)
        dest.writeInt(renderQueueQuality)
    }

    override fun toString(): String {
        return "Rendering(" +
                "renderQueueId=" + renderQueueId + ", " +
                "renderQueueQuality=" + renderQueueQuality + "" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is Rendering) {
            return this.renderQueueId == other.renderQueueId && this
                .renderQueueQuality == other.renderQueueQuality
        }
        return false
    }

    /**
     * Combines both fields as id hash times 31 plus the quality. For example, id 2 and quality 720
     * give 2*31+720 = 782.
     */
    override fun hashCode(): Int {
        val hashCode = renderQueueId.hashCode() * 31
        return renderQueueQuality.hashCode() + hashCode
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rendering> = object : Parcelable.Creator<Rendering> {
            override fun createFromParcel(parcel: Parcel): Rendering {
                return Rendering(parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Rendering?> {
                return arrayOfNulls(size)
            }
        }
    }
}
