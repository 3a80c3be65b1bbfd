/*
 * Holds the export settings and writes them to a Parcel field by field, with quality writing its
 * own fields. Whatever reads from CREATOR must take the fields in this same order.
 */
package redwood.export

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorSwitch

class TranscodeConfig(
    val outputFilePath: String,
    val quality: VideoQuality,
    val frameRate: Float,
    val videoMimeType: String,
    val audioMimeType: String,
) : Parcelable {

  companion object {

    @JvmField
    val CREATOR = ParcelCreatorSwitch<TranscodeConfig>(26)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(outputFilePath)
    quality.writeToParcel(dest, flags)
    writeFloat(frameRate)
    writeString(videoMimeType)
    writeString(audioMimeType)
  }
}
