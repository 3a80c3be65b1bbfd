package app.network2

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressSource(delegate: BufferedSource, private val body: ProgressResponseBody) : ForwardingSource(delegate) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytes = super.read(sink, byteCount)
        // -1 marks end of stream and adds nothing to the count.
        bytesRead += if (bytes != -1L) bytes else 0
        // Percent of the declared length. For example, 512 of 2048 bytes gives 25.
        // With no declared length, it stays 0 until end of stream, then gives 100.
        val length = body.contentLength()
        val progress = if (length >= 0) bytesRead.toFloat() / length * 100 else if (bytes == -1L) 100f else 0f
        // The flag is true only on the read that hits end of stream.
        body.progressListener(progress.toInt(), bytes == -1L)
        return bytes
    }
}
