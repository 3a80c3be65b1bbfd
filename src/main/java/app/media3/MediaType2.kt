package app.media3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which media a picker offers or a device item is: photos or videos. */
@Parcelize
enum class MediaType2 : Parcelable { IMAGE, VIDEO }
