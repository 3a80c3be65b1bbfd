/*
 * Shows an audio clip's title, the length of the selected range, and a waveform bar with two trim
 * handles, all driven by an AudioPlayerHolder. trimmerSection collects the holder's samples, play
 * state and position, and checks each handle move before passing it to the caller. The selection
 * is owned by the caller, who must pass the updated startMs and endMs back in. trimmerPanel only
 * lays out and forwards values, so the order of its positional arguments to AudioPlayerBar
 * matters.
 */
package app.audio.trimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.audio.player.AudioPlayerHolder
import app.audio.trimmer2.AudioPlayerBar
import app.audio.trimmer2.TrimmerColors
import app.theme.selectionLabel
import app.theme.titleColor
import app.theme.titleStyle
import app.theme.waveformColor
import app.ui.modifier.trimmerBar
import app.util.clamp
import app.util.formatDuration
import com.lanrovo.jalvomex.R
import kotlin.math.abs
import kotlin.math.sin
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Sine-shaped sample amplitudes, kept between 0.08 and 1.0.
private val samples = ArrayList<Float>(96).apply {
    for (index in 0 until 96) {
        this.add(
            clamp((sin(index * 0.35) * 0.4 + 0.5).toFloat(), 0.08f, 1.0f)
        )
    }
}

@Composable
fun trimmerPanel(
    modifier: Modifier,
    title: String,
    samples: List<Float>,
    durationMs: Long,
    startMs: Long,
    endMs: Long,
    positionMs: Long,
    isPlaying: Boolean,
    minDurationMs: Long,
    maxDurationMs: Long,
    onPlayPause: () -> Unit,
    onSelectionChange: (Long, Long) -> Unit,
    onScrub: (Long) -> Unit,
    onScrubStart: (Long) -> Unit,
    onScrubEnd: (Long) -> Unit,
    colors: TrimmerColors
) {
    // Reversed bounds show as zero rather than a negative length, e.g. start 5000 and end 3000
    // give 0.
    val selectionMs = (endMs - startMs).coerceAtLeast(0L)
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                color = MaterialTheme.colorScheme.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleStyle
            )
            Text(
                text = stringResource(R.string.audio_trimmer_selection, formatDuration(selectionMs.milliseconds)),
                color = colors.selectionText,
                style = MaterialTheme.typography.selectionLabel
            )
        }

        // The arguments are positional, and colors comes before the min and max limits, so
        // reordering parameters here would silently mismatch the Long values.
        AudioPlayerBar(
            Modifier.trimmerBar(),
            samples,
            durationMs,
            startMs,
            endMs,
            positionMs,
            isPlaying,
            onPlayPause,
            onSelectionChange,
            onScrub,
            colors,
            minDurationMs,
            maxDurationMs,
            onScrubStart,
            onScrubEnd
        )
    }
}

@Composable
fun trimmerSection(
    modifier: Modifier,
    title: String,
    holder: AudioPlayerHolder,
    durationMs: Long,
    startMs: Long,
    endMs: Long,
    onSelectionChange: (Long, Long) -> Unit,
    minDuration: Duration,
    maxDuration: Duration,
    stepDuration: Duration,
    colors: TrimmerColors = MaterialTheme.colorScheme.let {
        // The default colors are built from the current theme's color scheme, with ten roles
        // passed in positional order.
        TrimmerColors(
            it.waveformColor,
            it.onPrimary,
            it.primary,
            it.onPrimary,
            it.primaryContainer,
            it.onSecondary,
            it.onSecondary,
            it.primary,
            it.primaryContainer,
            it.onSurfaceVariant
        )
    }
) {
    // Lifecycle-aware collection recomposes the section whenever the holder emits new samples,
    // play state or position.
    val samples by holder.samples.collectAsStateWithLifecycle()
    val isPlaying by holder.isPlaying.collectAsStateWithLifecycle()
    val position by holder.position.collectAsStateWithLifecycle()
    val haptics = LocalHapticFeedback.current

    // the minimum can never exceed the clip itself
    val minMs = minDuration.inWholeMilliseconds.coerceAtMost(durationMs)
    val maxMs = maxDuration.inWholeMilliseconds
    val stepMs = stepDuration.inWholeMilliseconds

    // Example: with durationMs 30000, min 1000 and max 10000, the pair (2000, 9000) has length
    // 7000 and is passed on. The pair (2000, 13000) has length 11000 and is dropped without any
    // callback.
    val onSelectionChanged = { newStartMs: Long, newEndMs: Long ->
        val length = newEndMs - newStartMs
        // the handles may not leave the clip nor make the selection too short or too long
        if (newStartMs >= 0 && newEndMs <= durationMs && length in minMs..maxMs) {
            // With stepMs 500, moving start from 2000 to 2300 gives no feedback, but moving it to
            // 2600 vibrates. A zero step makes every accepted move vibrate.
            if (abs(newStartMs - startMs) >= stepMs || abs(newEndMs - endMs) >= stepMs) {
                haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
            onSelectionChange(newStartMs, newEndMs)
        }
    }

    // This effect runs again whenever either bound or the maximum changes. Example: start 4000 and
    // end 18000 with max 10000 become (4000, 14000).
    LaunchedEffect(startMs, endMs, maxMs) {
        // a selection longer than allowed is cut back to the maximum
        if (endMs - startMs > maxMs) {
            // This calls the caller's callback directly rather than onSelectionChanged, so it
            // triggers no haptic and skips the duration check.
            onSelectionChange(startMs, startMs + maxMs)
        }
        // Playback is moved to the selection's start after every change of the selection or the
        // maximum.
        holder.scrubTo(startMs)
    }

    trimmerPanel(
        modifier,
        title,
        samples,
        durationMs,
        startMs,
        endMs,
        position,
        isPlaying,
        minMs,
        maxMs,
        { if (isPlaying) holder.pause() else holder.play() },
        onSelectionChanged,
        holder::scrubTo,
        { holder.startScrub(it) },
        { holder.finishScrub(it) },
        colors
    )
}
