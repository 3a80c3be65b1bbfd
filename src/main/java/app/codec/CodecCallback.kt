/*
 * Collects MediaCodec asynchronous callbacks into queues guarded by lock: available input indexes,
 * output indexes with their BufferInfo, output formats, and the latest CodecException. Each format
 * change is queued as an INFO_OUTPUT_FORMAT_CHANGED entry in outputIndexes with the matching
 * format in formats. flush clears every queue but carries the newest format forward.
 */
package app.codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import logging.AppLog
import logging.Logger

class CodecCallback(val thread: HandlerThread?) : MediaCodec.Callback() {
    var pendingFormat: MediaFormat? = null
    var currentFormat: MediaFormat? = null
    var error: MediaCodec.CodecException? = null
    /**
     * Format-change entries in outputIndexes have no BufferInfo here, so outputIndexes and
     * outputInfos are not one-to-one once formats are queued.
     */
    val outputInfos : ArrayDeque<MediaCodec.BufferInfo>
    val formats: ArrayDeque<MediaFormat>
    val lock: Any
    val outputIndexes: ArrayDeque<Int>
    val inputIndexes: ArrayDeque<Int>
    var handler: Handler? = null
    var bufferCount: Int = 0
    var flushing: Boolean = false

    init {
        val arrayDeque = ArrayDeque<Int>(16)
        this.inputIndexes = arrayDeque
        val arrayDeque2 = ArrayDeque<Int>(16)
        this.outputIndexes = arrayDeque2
        val arrayDeque3 = ArrayDeque<MediaCodec.BufferInfo>(16)
        this.outputInfos = arrayDeque3
        val arrayDeque4 = ArrayDeque<MediaFormat>()
        this.formats = arrayDeque4
        this.lock = Any()
    }

    fun flush() {
        if (!formats.isEmpty()) {
            // The newest queued format is kept in pendingFormat so it is reported again before the
            // first output buffer after the flush.
            pendingFormat = formats.last()
        }
        inputIndexes.clear()
        outputIndexes.clear()
        outputInfos.clear()
        formats.clear()
        error = null
    }

    override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
        synchronized(this.lock) {
            // Each error overwrites the previous one, so only the latest is kept.
            error = e;
            val logger: Logger = AppLog.logger;
            logger.log("Diagnostics: " + e.diagnosticInfo);
            logger.log("Error Code: " + e.errorCode);
            logger.log("Is recoverable: " + e.isRecoverable);
        }
    }

    override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        synchronized(this.lock) { inputIndexes.addLast(index) }
    }

    override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
        synchronized(this.lock) {
            // A format kept across a flush is reported before the next output buffer.
            val format: MediaFormat? = pendingFormat
            if (format != null) {
                outputIndexes.addLast(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
                formats.addLast(format);
                pendingFormat = null
            }

            outputIndexes.addLast(index);
            outputInfos.addLast(info);
        }
    }

    override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
        synchronized(this.lock) {
            AppLog.logger.log("Output format changed");
            outputIndexes.addLast(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
            formats.addLast(format);
            // A format reported by the codec supersedes the one carried over a flush.
            pendingFormat = null;
        }
    }
}
