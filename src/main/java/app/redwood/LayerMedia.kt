package app.redwood

import android.net.Uri
import app.timeline.AnimatedTimelineItem
import app.timeline.ImageOverlayTimelineItem
import app.timeline.TimedItem

/** The media file a layer shows (QualityOptionsCoroutine's layers' media): a picture's or a sticker's, none for a text. */
val TimedItem.media: Uri?
    get() = when (this) {
        is ImageOverlayTimelineItem -> uri
        is AnimatedTimelineItem -> Uri.parse(url)
        else -> null
    }
