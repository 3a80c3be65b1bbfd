package com.lanrovo.redwood.toolbox.viewmodel

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audioeffects.RecordStatus
import app.audioeffects.RecordingViewState
import app.timeline.ImageState
import app.timeline.ItemType
import app.timeline.LoadState
import app.timeline.MainTrackItem
import app.timeline.Timeline
import app.timeline.TrackTime
import app.voice.VoiceoverFile
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import voicerecorder.VoiceRecorder

/**
 * The editor a voice-over is recorded for (RecordViewModel): its timeline, where its player
 * stands, the take added to it as an audio layer, and its tool panel closed. The Redwood editor's
 * session gives it (RecordTargets).
 */
interface RecordTarget {
    /** The project's timeline as it stands. */
    val timeline: Timeline

    /** Where the editor's player stands, in microseconds. */
    val positionUs: Long

    /** Adds the take at [uri] as a voice-over layer of [durationUs] from [atUs]. */
    fun addVoiceover(uri: Uri, name: String, durationUs: Long, atUs: Long)

    /** Closes the panel (the editor's tool sheet). */
    fun closeTool()
}

/**
 * The voice-over recorder's panel (RecordFragment): the project's main track shown for reference
 * under the centre line, where the take starts (the editor's position, then the scroll's when
 * recording starts), the take recorded through the microphone ([VoiceRecorder]: mono AAC at
 * 48 kHz), its preview, and the take added to the project as a voice-over layer from where it
 * started, cut at the project's end.
 *
 * The panel goes through its steps ([RecordStatus]) one [updateState] at a time, in the order of
 * the steps: permission asked → ready → count down → recording → recorded → playing ⇄ paused.
 */
class RecordViewModel(
    val voiceoverFile: VoiceoverFile,
    val recorder: VoiceRecorder,
    private val target: RecordTarget,
) : ViewModel() {

    typealias ViewState = RecordingViewState

    val stateLiveData = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> get() = stateLiveData

    /** The take's file (MPEG-4 audio). */
    val file = File(voiceoverFile.path + ".m4a")

    /** Where the take goes on the project's timeline (startTimeUs, in microseconds). */
    val timeline = RecordPlacement(target.positionUs)

    /** Where the reference track starts on the project's timeline (onCrop), in microseconds. */
    var trackStartUs = 0L

    /** How long the reference track runs (the project's main track), in microseconds. */
    var durationUs: Long = target.timeline.maxEnd()

    /** The project's main track, shown as one strip from its start to its end. */
    val mainVideo: Flow<MainTrackItem> = flowOf(mainTrackItem(durationUs))

    /** When the take started (elapsed real time, ms), and how long it ran once stopped. */
    private var takeStartedAt = 0L
    var takeDurationMs = 0L
        private set

    /** The take's length read off its file (null when the file holds none, e.g. no audio). */
    val metadataRetriever = MediaMetadataRetriever()

    fun getDuration(): Duration = durationUs.microseconds

    /**
     * Moves the panel to its next step (the order of [RecordStatus]; playing and paused take
     * turns). Entering the recording starts the take; leaving it ends the take.
     */
    fun updateState() {
        val current = stateLiveData.value?.recordingState
        val next = when (current) {
            RecordStatus.PermissionNotGranted -> RecordStatus.PermissionNotGranted
            RecordStatus.Initial -> RecordStatus.CountDown
            RecordStatus.CountDown -> RecordStatus.Recording
            RecordStatus.Recording -> RecordStatus.Recorded
            RecordStatus.Recorded -> RecordStatus.Playing
            RecordStatus.Playing -> RecordStatus.Paused
            RecordStatus.Paused -> RecordStatus.Playing
            else -> RecordStatus.None
        }
        when {
            next == RecordStatus.Recording -> startTake()
            current == RecordStatus.Recording -> stopTake()
        }
        // A new view state is always posted, even when the status has not changed.
        stateLiveData.value = ViewState(next)
    }

    /**
     * The record button: starts the count down when ready, ends the take while recording, and
     * plays or pauses the take's preview once recorded.
     */
    fun record() {
        when (stateLiveData.value?.recordingState) {
            RecordStatus.Initial,
            RecordStatus.Recording,
            RecordStatus.Recorded,
            RecordStatus.Playing,
            RecordStatus.Paused -> updateState()
            else -> Unit
        }
    }

    /** The reference track starts at [timeUs] on the project's timeline. */
    fun onCrop(timeUs: Long) {
        trackStartUs = timeUs
    }

    /** The reference track's length changed ([durationUs]): the take's start stays within it. */
    fun cropDuration() {
        timeline.startTimeUs = timeline.startTimeUs.coerceIn(0L, durationUs)
    }

    /** The microphone's permission was not given ("not now"): the panel closes unrecorded. */
    fun onPermission() {
        stopTake()
        target.closeTool()
    }

    /**
     * Adds the take to the project: a voice-over layer from where the take started, as long as
     * the take (its file's length, else the time it ran), cut where it would pass the project's
     * end; then the panel closes.
     */
    fun onSubmit() {
        if (stateLiveData.value?.recordingState == RecordStatus.Recording) updateState() else stopTake()
        val status = stateLiveData.value?.recordingState
        val recorded = status == RecordStatus.Recorded || status == RecordStatus.Playing ||
            status == RecordStatus.Paused
        if (recorded) {
            val lengthUs = fileDurationUs() ?: (takeDurationMs * 1000L)
            val startUs = trackStartUs + timeline.startTimeUs
            // The take is cut where it would run past the end of the project.
            val overflowUs = startUs + lengthUs - (trackStartUs + durationUs)
            val keptUs = if (overflowUs > 0L) lengthUs - overflowUs else lengthUs
            if (keptUs > 0L) {
                target.addVoiceover(Uri.fromFile(file), VOICEOVER_NAME, keptUs, startUs)
            }
        }
        target.closeTool()
    }

    private fun startTake() {
        takeStartedAt = SystemClock.elapsedRealtime()
        takeDurationMs = 0L
        file.delete()
        viewModelScope.launch {
            // A take the microphone refuses goes back to the ready step.
            if (!recorder.start(file)) stateLiveData.value = ViewState(RecordStatus.Initial)
        }
    }

    private fun stopTake() {
        if (!recorder.isRecording) return
        takeDurationMs = SystemClock.elapsedRealtime() - takeStartedAt
        recorder.stop()
    }

    private fun fileDurationUs(): Long? {
        if (!file.exists() || file.length() == 0L) return null
        return runCatching {
            metadataRetriever.setDataSource(file.absolutePath)
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()?.times(1000L)
        }.getOrNull()?.takeIf { it > 0L }
    }

    override fun onCleared() {
        stopTake()
        metadataRetriever.release()
        super.onCleared()
    }

    /** Where the take goes: [startTimeUs] from the reference track's start. */
    class RecordPlacement(var startTimeUs: Long)

    companion object {
        const val VOICEOVER_NAME = "Voiceover"

        private fun mainTrackItem(durationUs: Long): MainTrackItem {
            val duration = durationUs.microseconds
            return MainTrackItem(
                0,
                Duration.ZERO,
                duration,
                null,
                TrackTime(Duration.ZERO, duration),
                duration,
                duration,
                ItemType.Video,
                emptyList(),
                null,
                LoadState.Ready,
                Duration.ZERO,
                Duration.ZERO,
                0L,
                null,
                null,
                ImageState.IDLE,
            )
        }
    }
}
