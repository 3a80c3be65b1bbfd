/*
 * Handles a fragment result by kind. Kind 0 only navigates back. Any other kind reads a
 * MusicLibraryItem from the bundle, adds it to the editor timeline as an audio item at the
 * playback start position, notifies editor observers and navigates back. A missing item leaves the
 * editor untouched and does not navigate.
 */
package app.redwood.ui

import android.os.Bundle
import app.bundle.BundleUtils
import app.account2.ItemEffect
import app.musiclibrary.MusicLibraryItem
import app.timeline.ItemFactory
import com.lanrovo.lanrovo.RedwoodFragment
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MusicSelectionResultHandler(
    val fragment: RedwoodFragment,
    val kind: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                fragment.redwoodViewModel.navigateBack()
                return
            }
            else -> {
                val routine = BundleUtils.getParcelableCompat(bundle, "music_selection", MusicLibraryItem::class.java) as MusicLibraryItem?
                if (routine != null) {
                    val editorViewModel = fragment.editorViewModel
                    editorViewModel.isDirty = true
                    val uri = routine.uri
                    val durationMs = routine.durationMs
                    val name = routine.name
                    val editor = editorViewModel.editor
                    val startUs = editorViewModel.playbackController.startUs
                    val timeline = editor.timeline
                    // Converts the clip length from milliseconds to microseconds; for example,
                    // 5000 ms becomes 5000000 µs.
                    val durationUs = durationMs.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MICROSECONDS)
                    // Shortens the clip so that it does not run past the end of the timeline.
                    val overflowUs = startUs + durationUs - timeline.durationUs()
                    // Worked example: a clip starting at 8 s on a 10 s timeline, with a 5 s
                    // length, overflows by 3000000 µs and gets a length of 2000000 µs. durationUs
                    // still records the full 5 s source length.
                    timeline.add(
                        ItemFactory.createAudioItem(
                            uri = uri,
                            startUs = startUs,
                            trimStartUs = 0L,
                            lengthUs = if (overflowUs > 0L) durationUs - overflowUs else durationUs,
                            durationUs = durationUs,
                            name = name,
                            type = ItemEffect.Audio
                        )
                    )
                    // Observers are notified only after the item is in the timeline, so they see
                    // the new audio.
                    editor.notifyObservers()
                    fragment.redwoodViewModel.navigateBack()
                }
                return
            }
        }
    }
}
