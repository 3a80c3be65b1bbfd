package com.lanrovo.redwood.media.result

import app.media.MediaFile

/** What the media picker ends with: the media picked, handed back to the screen that opened it. */
data class MediaSelectionActionResult(val media: List<MediaFile>)
