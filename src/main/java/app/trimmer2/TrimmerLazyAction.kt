/*
 * Provides three actions for a SoundTrimmer, chosen by caseIndex. Case 0 sends the current trim
 * range to the view model, then calls x0. Case 1 fetches a WaveformStore from the trimmer's Koin
 * scope, and any other index fetches a VideoCacheFactory.
 */
package app.trimmer2

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import core.WaveformStore
import editoractions.RenderState
import player.cache.VideoCacheFactory
import org.koin.android.ext.android.getKoinScope

class TrimmerLazyAction(private val trimmer: SoundTrimmer, private val caseIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                // Start and end are read when the action runs, so they match the trim handles at
                // that moment.
                trimmer.viewModel.onAction(
                    RenderState(
                        scaleState = trimmer.trimState.value,
                        start = trimmer.binding.trimArea.getStart(),
                        end = trimmer.binding.trimArea.getEnd(),
                    ),
                )
                trimmer.x0()
                Unit
            }

            1 -> trimmer.getKoinScope().get(WaveformStore::class, null, null)

            else -> trimmer.getKoinScope().get(VideoCacheFactory::class, null, null)
        }
}
