/*
 * Supplies a value on demand by mode: mode 0 resolves a MediaCache through KoinAccess.scope for
 * the fragment, while any other mode returns the fragment itself.
 */
package app.video.trimmer

import app.callback.ActionCallback
import app.genai.ui.KoinAccess
import app.videocache.MediaCache
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

internal class TrimmerSource(
    private val fragment: VideoTrimmerFragment,
    private val mode: Int,
) : ActionCallback {
    override fun invoke(): Any {
        return when (mode) {
            0 -> KoinAccess.scope(fragment).resolve(MediaCache::class, null, null)
            else -> fragment
        }
    }
}
