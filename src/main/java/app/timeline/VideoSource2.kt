package app.timeline

import android.net.Uri

/** A sound file a layer row plays. */
data class VideoSource2(val uri: Uri) : PlayerMarker
