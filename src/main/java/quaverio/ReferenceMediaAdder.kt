/*
 * Checks an audio item picked from a music library and attaches it to editor state, as reference
 * music for variant 0 or as a voice-over otherwise. Both paths first check the mime type against
 * the allowed formats from zenreVelSpeechInfo. Problems are reported as ShowError effects and the
 * method returns; nothing is thrown. The music path also enforces per-clip and total duration
 * limits from the selected model's capabilities. It then sends AddReferenceMusic and waits for any
 * needed upload. The voice-over path publishes a VoiceOverState at once, then either estimates the
 * duration of a remote URL or starts an upload without waiting.
 */
package quaverio

import android.webkit.URLUtil
import app.editor.references.AddReferenceMusic
import app.editor.references.SetVoiceOver
import app.editor.references.ShowError
import app.editor.references.VoiceOverState
import app.musiclibrary.LibraryTrack
import app.musiclibrary.MusicLibraryItem
import app.text.ResourceText
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * variant 0 selects addMusic. Any other value selects setVoiceOver.
 */
internal class ReferenceMediaAdder(
    private val viewModel: QuaveRioViewModel,
    private val media: MusicLibraryItem,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> addMusic()
            else -> setVoiceOver()
        }
    }

    private suspend fun addMusic() {
        // While viewModel.initialized is true, this call clears the flag and starts a voice-over
        // run for the same media instead of adding music. run() returns before that launched
        // coroutine finishes. Because the flag is cleared, the next call takes the music path.
        if (viewModel.initialized) {
            viewModel.initialized = false
            viewModel.viewModelScope.launch {
                ReferenceMediaAdder(viewModel, media, variant = 1).run()
            }
            return
        }
        val state = viewModel.state.value
        val supported = state.zenreVelSpeechInfo()
        val mimeTypeString = viewModel.getMimeType(media)
        // A null mime type skips the format check entirely.
        if (mimeTypeString != null && !supported.supportsAudioExtension(mimeTypeString)) {
            val allowed = supported.allowedFormats()
            viewModel.sendEffect(
                ShowError(
                    ResourceText(
                        R.string.reference_media_unsupported_format,
                        listOf(allowed ?: "")
                    )
                )
            )
            return
        }
        // Converts to fractional seconds, e.g. 95_500 ms gives 95.5.
        val durationSeconds = media.durationMs.toDouble() / 1000.0
        val audioRef = state.selectedModel?.capabilities?.referenceMedia?.audio
        if (audioRef != null) {
            // Missing bounds default to 0 and 1800 seconds. Both ends are inclusive: a clip
            // exactly at min or max passes, while 1800.5 s with no max set is rejected.
            val min = audioRef.minLengthSeconds ?: 0
            val max = audioRef.maxLengthSeconds ?: 1800
            if (durationSeconds < min || durationSeconds > max) {
                viewModel.sendEffect(
                    ShowError(
                        ResourceText(
                            R.string.reference_media_audio_duration_range_limit,
                            listOf(min, max)
                        )
                    )
                )
                return
            }
            val maxTotalLength = audioRef.maxTotalLengthSeconds
            if (maxTotalLength != null) {
                val maxTotalSeconds = maxTotalLength.toInt()
                // Sums the clips already added. For example, existing 60 s and 45 s plus a new 30
                // s gives 135 s, which is rejected when the limit is 120. The limit goes through
                // toInt before the comparison.
                var totalDurationMs: Long = 0
                for (item in state.referenceMusic) {
                    totalDurationMs = item.duration.inWholeMilliseconds + totalDurationMs
                }
                val totalDurationSeconds = totalDurationMs.toDouble() / 1000.0 + durationSeconds
                if (totalDurationSeconds > maxTotalSeconds) {
                    viewModel.sendEffect(
                        ShowError(
                            ResourceText(
                                R.string.reference_media_audio_total_duration_limit,
                                listOf(maxTotalSeconds)
                            )
                        )
                    )
                    return
                }
            }
        } else if (durationSeconds > 1800.0) {
            viewModel.sendEffect(
                ShowError(
                    ResourceText(R.string.reference_media_audio_duration_limit)
                )
            )
            return
        }
        // When canAddMusic is false, the method returns silently with no error effect.
        if (state.canAddMusic()) {
            // Library tracks carry id, premium flag, artist and lengthMs. Any other item is built
            // from uri, name and durationMs only.
            val music = if (media is LibraryTrack) {
                ReferenceMusic(
                    musicId = media.id,
                    uri = media.fileUri,
                    name = media.title,
                    isPremium = media.isPremium,
                    duration = media.lengthMs.toDuration(DurationUnit.MILLISECONDS),
                    artworkUrl = media.coverUrl,
                    artist = media.artist,
                    mimeType = viewModel.getMimeType(media),
                )
            } else {
                ReferenceMusic(
                    uri = media.uri,
                    name = media.name,
                    duration = media.durationMs.toDuration(DurationUnit.MILLISECONDS),
                    artworkUrl = media.artworkUrl,
                    mimeType = viewModel.getMimeType(media),
                )
            }
            // The track is added to state before its upload, so it appears immediately. The upload
            // runs on the io dispatcher in viewModelScope, and this method suspends until it
            // completes; an exception from the upload is rethrown at await.
            viewModel.sendEvent(AddReferenceMusic(listOf(music)))
            if (!music.isUploaded()) {
                val upload = viewModel.viewModelScope.async(viewModel.dispatchers.io()) {
                    viewModel.uploadReferenceMusic(music)
                }
                upload.await()
            }
        }
    }

    private suspend fun setVoiceOver() {
        val state = viewModel.state.value
        val supported = state.zenreVelSpeechInfo()
        val mimeTypeString = viewModel.getMimeType(media)
        if (mimeTypeString != null && !supported.supportsAudioExtension(mimeTypeString)) {
            val allowed = supported.allowedFormats()
            viewModel.sendEffect(
                ShowError(
                    ResourceText(
                        R.string.reference_media_unsupported_format,
                        listOf(allowed ?: "")
                    )
                )
            )
            return
        }
        // Holds milliseconds truncated to Int. Dividing by 1000.0 gives seconds, e.g. 4_250
        // becomes 4.25. A zero or negative value makes the duration null, which turns on
        // estimation.
        val rawDurationSeconds = media.durationMs.toInt()
        val initialDuration = if (rawDurationSeconds > 0) rawDurationSeconds / 1000.0 else null
        val needsEstimation = initialDuration == null
        val sourceKey = media.sourceKey
        // A non-empty key is usable directly when the item is already known remotely or points to an http(s) URI
        val remoteUrl = when {
            sourceKey.isEmpty() -> null
            media.fileSize != null -> sourceKey
            else -> {
                val uriString = media.uri.toString()
                if (URLUtil.isHttpUrl(uriString) || URLUtil.isHttpsUrl(uriString)) sourceKey else null
            }
        }
        // With a usable remote URL, no upload happens, so isUploading is false. The estimate
        // request is made only when no duration is known.
        if (remoteUrl != null) {
            viewModel.sendEvent(
                SetVoiceOver(
                    VoiceOverState(
                        fileUrl = remoteUrl,
                        filePath = media.uri.toString(),
                        fileName = media.name,
                        duration = initialDuration,
                        estimatedDuration = 0.0,
                        isDurationEstimating = needsEstimation,
                        isUploading = false,
                    )
                )
            )
            // The picked duration, in seconds, drives selection of the nearest option immediately.
            // With no duration, no option is selected here.
            if (initialDuration != null) {
                viewModel.selectNearestOption(selectedValue = initialDuration)
            }
            if (needsEstimation) {
                viewModel.estimateAudioDuration(fileUrl = remoteUrl)
            }
        } else {
            // No usable remote URL: the state starts with an empty fileUrl and isUploading true,
            // and is expected to be replaced once uploadVoiceOver finishes.
            viewModel.sendEvent(
                SetVoiceOver(
                    VoiceOverState(
                        fileUrl = "",
                        filePath = media.uri.toString(),
                        fileName = media.name,
                        duration = initialDuration,
                        estimatedDuration = 0.0,
                        isDurationEstimating = needsEstimation,
                        isUploading = true,
                    )
                )
            )
            if (initialDuration != null) {
                viewModel.selectNearestOption(selectedValue = initialDuration)
            }
            // Launched without waiting, unlike the music upload, so setVoiceOver returns while the
            // upload is still running.
            viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                viewModel.uploadVoiceOver(media)
            }
        }
    }
}
