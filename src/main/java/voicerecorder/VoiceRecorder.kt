package voicerecorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The microphone recorder of the voice-over panel (RecordViewModel): one take at a time, written
 * as mono AAC at 48 kHz in an MPEG-4 file. Moved out of the merged MultiCaseSuspendLambda (its
 * case 24, the take's start).
 */
class VoiceRecorder(val context: Context) {
    /** The recorder of the take in progress; null when none is. */
    var mediaRecorder: MediaRecorder? = null

    /** Whether a take is in progress. */
    val isRecording: Boolean get() = mediaRecorder != null

    /**
     * Starts a take into [outputFile]. Failures are logged and reported as false, and leave no
     * recorder behind.
     */
    suspend fun start(outputFile: File): Boolean = withContext(Dispatchers.Main.immediate) {
        stop()
        var created: MediaRecorder? = null
        val recording = runCatching {
            // The MediaRecorder constructor taking a context exists only from API 31.
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            created = recorder
            // MediaRecorder needs source, then format, then encoder and output before prepare,
            // and prepare before start. A wrong order throws, which runCatching turns into false.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Records mono AAC at 48 kHz with a 1,536,000 bit/s target.
            recorder.setAudioSamplingRate(48000)
            recorder.setAudioEncodingBitRate(1536000)
            recorder.setAudioChannels(1)
            outputFile.parentFile?.mkdirs()
            recorder.setOutputFile(outputFile.absolutePath)
            recorder.prepare()
            recorder.start()
            // The recorder is stored only after start succeeded.
            mediaRecorder = recorder
        }
        recording.exceptionOrNull()?.let {
            Timber.e(it)
            created?.release()
        }
        recording.isSuccess
    }

    /**
     * Ends the take in progress, if any, and releases its recorder. Returns whether a take was
     * ended cleanly (a take too short to hold audio makes stop throw: it is logged).
     */
    fun stop(): Boolean {
        val recorder = mediaRecorder ?: return false
        mediaRecorder = null
        val stopped = runCatching { recorder.stop() }
        stopped.exceptionOrNull()?.let { Timber.e(it) }
        recorder.release()
        return stopped.isSuccess
    }
}
