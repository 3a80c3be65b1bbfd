/*
 * Handles the record screen's buttons, with the index fixed at construction choosing the action.
 * Index 0 resets the recording and 3 asks the view model to update its state. Index 1 adds the
 * finished recording to the timeline as a voiceover audio item and then goes back. Every other
 * index only navigates back.
 */
package app.ui.dispatch

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import app.account2.ItemEffect
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.timeline.ItemFactory

class RecordClickListener(val recorderView: RecordFragment, val which: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> recorderView.resetRecording()
            1 -> {
                val recorder = recorderView.viewModel
                val context = recorderView.l0()
                // The recorded duration in milliseconds becomes the item's start in microseconds,
                // e.g. 2500 ms gives 2,500,000 µs.
                val start = recorderView.recordedDurationMs
                    .toDuration(DurationUnit.MILLISECONDS)
                    .toLong(DurationUnit.MICROSECONDS)
                val tl = recorder.timeline
                val uri = Uri.parse(recorder.source.path)
                val mmr = recorder.retriever
                mmr.setDataSource(context, Uri.parse(recorder.source.path))
                // Stays 0 when the retriever reports no duration, which gives a zero-length item.
                var totalDuration = 0
                val dur = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (dur != null) {
                    totalDuration = dur.toInt()
                }
                val duration = totalDuration
                    .toDuration(DurationUnit.MILLISECONDS)
                    .toLong(DurationUnit.MICROSECONDS)

                val tt = tl.timeline

                // Trim the new item so it does not run past the end of the timeline
                val diff = start + duration - tt.totalDuration()
                // Worked case: start 2 s, recording 5 s and timeline 6 s give a diff of 1 s, so a
                // 4 s length is passed while the full 5 s duration is passed next to it. A zero or
                // negative diff keeps the whole length.
                tt.add(
                    ItemFactory.createAudioItem(
                        null, uri, start, 0L,
                        if (diff > 0) duration - diff else duration, duration, "Voiceover",
                        ItemEffect.Voiceover, null
                    )
                )

                // Observers are told only after the item is added, so they see the new voiceover
                // before the screen goes back.
                tl.notifyObservers()
                recorderView.navigator.value.navigateBack()
            }

            2 -> recorderView.navigator.value.navigateBack()
            3 -> recorderView.viewModel.updateState()
            else -> recorderView.navigator.value.navigateBack()
        }
    }
}
