/*
 * Handles a result delivered as a string key plus a Bundle. The behaviour depends on kind: kind 0
 * only closes the music page. Any other kind reads a MusicTrack from the bundle and places it as
 * an audio clip at the editor's current position. The clip is shortened so it ends at the end of
 * the timeline. The editor is then refreshed and the music page closed.
 */
package app.redwood

import android.os.Bundle
import com.lanrovo.lanrovo.RedwoodFragment
import app.music.MusicTrack
import app.fragments.ToolViewModel
import kotlin.time.Duration.Companion.milliseconds
import app.genai.ui.GenAiComposables
import app.media3.MediaSource
import app.media3.MediaType2
import app.network2.AudioType

class MusicSelectionListener(private val fragment: RedwoodFragment, private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(s: String, bundle: Bundle) {
        // Any nonzero kind takes the add-track path.
        when (kind) {
            0 -> {
                val viewModel: ToolViewModel = fragment.mediaViewModel
                viewModel.requestCloseMusicPage()
            }
            else -> {
                // If the bundle holds no track under "music_selection", nothing happens at all,
                // and the music page stays open.
                val musicSelection = GenAiComposables.getParcelable(bundle, "music_selection", MusicTrack::class.java)
                if (musicSelection != null) {
                    val viewM = fragment.editorViewModel
                    // Marks the editor as having unsaved changes before the timeline is modified.
                    viewM.dirty = true
                    val uri = musicSelection.getUri()
                    val source = MediaSource.CREATOR

                    val type = MediaType2.CREATOR
                    val dur = musicSelection.getDuration()
                    val path = musicSelection.getPath()
                    val name = musicSelection.getName()

                    val vM = viewM
                    val editor = vM.getEditor()
                    val type1 = AudioType.Audio
                    // t0 is used unchanged as the clip start and compared directly against the
                    // timeline duration.
                    val startMs = viewM.state.t0
                    val audioTrack = editor.timeline
                    val dur_ = dur
                    val startUs = startMs
                    // Converts the track length from milliseconds to microseconds, e.g. 3000 →
                    // 3,000,000.
                    val time = dur_.milliseconds.inWholeMicroseconds
                    val startTime = startUs
                    val time2 = time
                    // Trim the clip so it does not run past the end of the timeline
                    val dur_f = ((startTime + time2) - audioTrack.getDuration())
                    val origDur = time
                    // Example: timeline 10,000,000, start 8,000,000, length 3,000,000 gives an
                    // overshoot of 1,000,000, so diff is 2,000,000. With no overshoot the full
                    // length is kept.
                    val diff = if (dur_f > 0) origDur - dur_f else origDur
                    // Passes both the trimmed length (diff) and the full source length (origDur).
                    val track = app.timeline.ClipFactory.create(null, uri, startUs, 0L, diff, origDur,
                        name, type1, null, 513)
                    audioTrack.add(track)
                    // Refreshes only after the clip is added, so the new clip is included.
                    editor.refresh()
                    val viewModel1: ToolViewModel = fragment.mediaViewModel
                    viewModel1.requestCloseMusicPage()
                }
            }
        }

    }

}
