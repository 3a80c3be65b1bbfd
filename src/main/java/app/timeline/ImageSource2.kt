package app.timeline

import android.net.Uri

/** A spoken (text-to-speech) sound a layer row plays. */
data class ImageSource2(val uri: Uri) : PlayerMarker
