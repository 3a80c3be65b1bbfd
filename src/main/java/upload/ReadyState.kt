/*
 * Upload state for a finished video: the project id, the video URL and the duration in seconds,
 * with value equality over all three and Parcel support.
 */
package upload

import android.os.Parcel
import app.stock2.ModelParcelCreator

internal class ReadyState(val projectId: Long, val videoUrl: String, val videoDurationSeconds: Int) :
    UploadState() {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ReadyState) return false

        if (projectId != other.projectId) return false
        if (videoUrl != other.videoUrl) return false
        if (videoDurationSeconds != other.videoDurationSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + videoDurationSeconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ready(projectId=$projectId, videoUrl=$videoUrl, videoDurationSeconds=$videoDurationSeconds)"
    }

    /**
     * Written as long, then string, then int; whatever reads the parcel through CREATOR must read
     * them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(projectId)
        dest.writeString(videoUrl)
        dest.writeInt(videoDurationSeconds)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<ReadyState>(18)
    }
}
