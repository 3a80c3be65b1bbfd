/*
 * Click listener for RecordFragment picked by kind: 0 resets the recording, 3 stops it, 1 places
 * the recording on the timeline as a Voiceover clip and then submits the tool, and 2 or any other
 * value only submits. Kind 1 reads the clip's length from the file itself through the view model's
 * MediaMetadataRetriever.
 */
package app.ui.callbacks

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import app.fragments.ToolViewModel
import app.network2.AudioType
import app.timeline.ClipFactory
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RecordClickListener(
    val fragment: RecordFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { fragment.resetRecording() }
            1 -> {
                val vm = fragment.getViewModel()
                val ctx = fragment.requireContext()
                // recordedDurationMillis is turned into microseconds for the clip start, so 2000
                // ms gives 2,000,000.
                val startUs = fragment.recordedDurationMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MICROSECONDS)
                val tManager = vm.timelineManager
                val recording = vm.recording
                val sUri = Uri.parse(recording.path)

                val retriever = vm.metadataRetriever
                retriever.setDataSource(ctx, Uri.parse(recording.path))

                val durVal = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // A missing duration gives 0 and so a zero-length clip; a value that is not an
                // integer makes toInt throw NumberFormatException.
                val fileDurationMs = durVal?.toInt() ?: 0

                val timeline = tManager.timeline
                val durMicroSec = fileDurationMs.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MICROSECONDS)
                // The clip is cut where it would run past the end of the timeline
                val overflowUs = startUs + durMicroSec - timeline.duration
                // With startUs 2,000,000, a 5,000 ms file and a 6,000,000 µs timeline, overflowUs
                // is 1,000,000 and the length passed is 4,000,000, while durMicroSec still goes in
                // as the untrimmed length.
                timeline.addSticker(
                    ClipFactory.createItemWithDefaults(
                        null, sUri, startUs, 0L, if (overflowUs > 0L) durMicroSec - overflowUs else durMicroSec,
                        durMicroSec, "Voiceover", AudioType.Voiceover, null
                    )
                )
                // Listeners are notified once the clip is in the timeline and before the tool is
                // submitted.
                tManager.notifyListeners()

                (fragment.secondaryViewModelHolder.value as ToolViewModel).onToolSubmitClicked()
            }
            2 -> { (fragment.secondaryViewModelHolder.value as ToolViewModel).onToolSubmitClicked() }
            3 -> { fragment.getViewModel().stopRecording() }
            else -> { (fragment.secondaryViewModelHolder.value as ToolViewModel).onToolSubmitClicked() }
        }
    }
}
