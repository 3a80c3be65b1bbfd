package musicui

import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import kotlin.coroutines.Continuation

/**
 * The Music tab's position in pixels (kind): 0 the add buttons are kept in view, 1 (the newest
 * position only) while the person drags the tracks, both players seek to it.
 */
class PlayerFlowLambda(private val fragment: NewMusicFragment, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (Int) -> Unit {
    override suspend fun invoke(x: Int) {
        if (kind == 0) {
            val locale = fragment.resources.configuration.locales[0]
            fragment.setLayoutAlignment(app.auth3.LocaleUtils.rtlLanguages.contains(locale.language))
        } else if (fragment.seekingActive) {
            val positionMs = (x * 1000L) / fragment.pixelsPerSecond
            fragment.seekPlayer(fragment.musicExoPlayer, positionMs, TrackType.Music)
            fragment.seekPlayer(fragment.voiceExoPlayer, positionMs, TrackType.Voice)
        }
    }
}
