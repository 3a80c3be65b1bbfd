/*
 * Carries an export's output path, quality config, speed and video and audio MIME types across a
 * Parcel; writeToParcel writes them in order and reading back goes through the creator built by
 * ParcelableCreatorFactory.
 */
package media.transcode

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreatorFactory

class ExportOptions(
    val outputFilePath: String,
    val quality: ExportConfig,
    val speed: Float,
    val videoMimeType: String,
    val audioMimeType: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is the wire format, so a reader has to take path, quality, speed and then
     * both MIME types in this sequence, or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outputFilePath)
        quality.writeToParcel(parcel, flags)
        parcel.writeFloat(speed)
        parcel.writeString(videoMimeType)
        parcel.writeString(audioMimeType)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ExportOptions> =
            ParcelableCreatorFactory(18) as Parcelable.Creator<ExportOptions>
    }
}
