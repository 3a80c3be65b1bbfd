/*
 * Converts a pixel offset into milliseconds using the fragment's pixelsPerSecond, then either
 * shows that time in the label or seeks with it.
 */
package app.music2

import android.widget.TextView
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong

/**
 * Seek request handler.
 *
 * Mode 0 only updates the position label, any other mode seeks the music and voice players
 * while they are not playing.
 */
internal class SeekPositionCoroutine(
    private val fragment: NewMusicFragment,
    private val mode: Int,
) : suspend (Int) -> Unit {

    override suspend fun invoke(offset: Int) {
        when (mode) {
            0 -> {
                // For example, offset 250 at 100 pixels per second gives 2500.0, which rounds to
                // 2500 ms; offset 0 with pixelsPerSecond 0 gives NaN, which roundToLong rejects.
                val selectedTime = offset * 1000.0 / fragment.pixelsPerSecond
                val finalTime = selectedTime.roundToLong()

                val textView: TextView = fragment.binding.positionText
                // The "SSS" field prints milliseconds, so 2500 ms is shown as "00:02,500".
                val simpleDateFormat = SimpleDateFormat("mm:ss,SSS", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                // UTC keeps any zone offset out, so the epoch milliseconds read as elapsed time;
                // hours are not printed, so 3,725,000 ms shows as 02:05,000.
                val dateFormat = simpleDateFormat.format(Date(finalTime))
                textView.text = dateFormat
            }
            else -> {
                val selectedTime = offset * 1000.0 / fragment.pixelsPerSecond
                val finalTime = selectedTime.roundToLong()

                // While arePlayersPlaying is true, the offset is dropped.
                if (fragment.arePlayersPlaying().not()) {
                    fragment.seekToTrackPosition(
                        player = fragment.musicExoPlayer,
                        finalTime,
                        TextLayer.Music
                    )
                    // The voice player gets the same finalTime as the music player, which keeps
                    // both tracks at one position.
                    fragment.seekToTrackPosition(
                        player = fragment.voiceExoPlayer,
                        finalTime,
                        TextLayer.Voice
                    )
                }
            }
        }
    }
}
