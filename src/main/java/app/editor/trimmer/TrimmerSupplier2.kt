/*
 * Produces a value per kind: kind 0 sends a VoiceoverMediaAction built from the provider's order
 * and the trim area's start and end, dismisses the trimmer and returns Unit; kind 1 resolves a
 * WaveformStore and other kinds a MediaCache from the trimmer's Koin scope.
 */
package app.editor.trimmer

import app.editor.waveform.WaveformStore
import app.editor4.VoiceoverMediaAction
import app.videocache.MediaCache
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import org.koin.android.ext.android.getKoinScope

class TrimmerSupplier2(
    val trimmer: SoundTrimmer,
    val kind: Int,
) : () -> Any {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val playerController = trimmer.playerController.value
                val order = trimmer.waveformProvider.value.toInt()
                val start = trimmer.binding.trimArea.start
                val end = trimmer.binding.trimArea.end
                playerController.sendAction(VoiceoverMediaAction(order, start, end))
                trimmer.dismiss()
                return Unit
            }
            1 -> {
                return trimmer.getKoinScope().get<WaveformStore>(WaveformStore::class, null, null)
            }
            else -> {
                return trimmer.getKoinScope().get<MediaCache>(MediaCache::class, null, null)
            }
        }
    }
}
