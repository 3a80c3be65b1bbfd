/*
 * Flattens the core MIME support lists into one list, in the order audio, font, image, video, with
 * each entry tagged by its media kind; an empty list adds nothing.
 */
package app.compose

import app.media4.MediaRequest
import app.media4.SupportedMime
import com.lanrovo.core.models.MediaSupportData as CoreMediaSupportData

internal fun toMediaItems(data: CoreMediaSupportData): List<SupportedMime> {
    return buildList {
        addAll(data.audio.map { SupportedMime(it, MediaRequest.Audio) })
        addAll(data.font.map { SupportedMime(it, MediaRequest.Font) })
        addAll(data.image.map { SupportedMime(it, MediaRequest.Image) })
        addAll(data.video.map { SupportedMime(it, MediaRequest.Video) })
    }
}
