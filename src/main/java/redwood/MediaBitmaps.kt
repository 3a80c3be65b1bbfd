/*
 * Reads picked media from a content or file uri. load decodes a picture downsampled by powers of
 * two. videoInfo asks MediaMetadataRetriever for length and size, and falls back to parsing an MP4
 * header with media3 when the retriever gives no answer. frame grabs one image from a video. The
 * scheme decides how a uri is opened: no scheme or "file" reads the path directly, and anything
 * else goes through the content resolver or the retriever's context overload. Every reader catches
 * its failures and returns null instead of throwing; load and retrieverInfo also log them with
 * Timber.
 */
package redwood

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import timber.log.Timber

/**
 * Reads the picked media the editor puts on its timeline: a picture's bitmap (at most
 * [MAX_SIDE] on its longer side), a video's length and size, and a video's frame at a time.
 */
object MediaBitmaps {
    const val MAX_SIDE = 1080

    fun load(context: Context, uri: Uri): Bitmap? = runCatching {
        // The first pass reads only the picture's size, so no pixels are allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until both sides fit: 4000x3000 halves to 2000x1500, then to
        // 1000x750, so sample is 4.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // Opens a second stream, since the bounds pass consumed the first.
        open(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }.onFailure { Timber.e(it) }.getOrNull()

    private fun open(context: Context, uri: Uri) =
        if (uri.scheme == null || uri.scheme == "file") uri.path?.let { java.io.File(it).inputStream() }
        else context.contentResolver.openInputStream(uri)

    /**
     * A video's length in microseconds, width and height, from the platform's retriever or else
     * from its MP4 container; null when it is no video.
     */
    fun videoInfo(context: Context, uri: Uri): Triple<Long, Int, Int>? =
        retrieverInfo(context, uri) ?: containerInfo(context, uri)

    /** Reads an MP4 file's header (its video track's size and the file's length) with media3's extractor. */
    private fun containerInfo(context: Context, uri: Uri): Triple<Long, Int, Int>? = runCatching {
        val dataSource = androidx.media3.datasource.DefaultDataSource(context, false)
        val length = dataSource.open(androidx.media3.datasource.DataSpec(uri))
        try {
            val input = androidx.media3.extractor.DefaultExtractorInput(dataSource, 0, length)
            val extractor = androidx.media3.extractor.mp4.Mp4Extractor()
            // A file the MP4 extractor doesn't recognise yields null.
            if (!extractor.sniff(input)) return@runCatching null
            // sniff only peeks, so resetting the peek position lets reading start again from the
            // beginning.
            input.resetPeekPosition()
            val output = ContainerOutput()
            extractor.init(output)
            val position = androidx.media3.extractor.PositionHolder()
            var reads = 0
            // Reads until the extractor publishes a seek map, which carries the duration. The loop
            // is capped at 100 reads, so a file that never produces one cannot loop forever.
            while (output.seekMap == null && reads++ < 100) {
                val result = extractor.read(input, position)
                if (result == androidx.media3.extractor.Extractor.RESULT_END_OF_INPUT) break
                // A seek would need the source reopened at another offset, which this reader
                // doesn't do, so it gives up.
                if (result == androidx.media3.extractor.Extractor.RESULT_SEEK) return@runCatching null
            }
            val format = output.videoFormat ?: return@runCatching null
            // A zero or negative (unset) duration counts as no answer.
            val durationUs = output.seekMap?.durationUs?.takeIf { it > 0 } ?: return@runCatching null
            Triple(durationUs, format.width, format.height)
        } finally {
            // Closes the source on every exit, including the early returns above.
            dataSource.close()
        }
    }.getOrNull()

    /** Keeps what the extractor finds: the video track's format and the file's seek map. */
    private class ContainerOutput : androidx.media3.extractor.ExtractorOutput {
        var seekMap: androidx.media3.extractor.SeekMap? = null
        var videoFormat: androidx.media3.common.Format? = null

        // Each track gets its own output. Only a video track's format is kept; sample bytes of all
        // tracks are read and discarded.
        override fun track(id: Int, type: Int): androidx.media3.extractor.TrackOutput =
            object : androidx.media3.extractor.TrackOutput {
                // Scratch buffer: each call reads at most 4096 bytes and reports how many it took,
                // so the extractor calls again for the rest.
                private val skip = ByteArray(4096)

                override fun format(format: androidx.media3.common.Format) {
                    if (type == androidx.media3.common.C.TRACK_TYPE_VIDEO) videoFormat = format
                }

                override fun sampleData(input: androidx.media3.common.DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int {
                    val read = input.read(skip, 0, minOf(length, skip.size))
                    // An end of input the extractor didn't allow becomes an EOFException, which
                    // runCatching turns into null.
                    return if (read == androidx.media3.common.C.RESULT_END_OF_INPUT && !allowEndOfInput) throw java.io.EOFException() else read
                }

                override fun sampleData(data: androidx.media3.common.util.ParsableByteArray, length: Int, sampleDataPart: Int) {
                    data.skipBytes(length)
                }

                override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: androidx.media3.extractor.TrackOutput.CryptoData?) = Unit
            }

        override fun endTracks() = Unit

        override fun seekMap(seekMap: androidx.media3.extractor.SeekMap) {
            this.seekMap = seekMap
        }
    }

    /**
     * Returns null as soon as duration, width or height is missing, e.g. for a file without a
     * video track, so videoInfo falls through to the container parser.
     */
    private fun retrieverInfo(context: Context, uri: Uri): Triple<Long, Int, Int>? = runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            if (uri.scheme == null || uri.scheme == "file") retriever.setDataSource(uri.path) else retriever.setDataSource(context, uri)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: return@runCatching null
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: return@runCatching null
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: return@runCatching null
            // The retriever reports milliseconds, so multiplying by 1000 matches the container
            // path's microseconds: 12500 ms becomes 12500000 µs.
            Triple(durationMs * 1000, width, height)
        } finally {
            // Releases the native retriever even when a metadata read throws.
            retriever.release()
        }
    }.onFailure { Timber.e(it) }.getOrNull()

    /** The video's frame at [timeUs], or null. */
    fun frame(context: Context, uri: Uri, timeUs: Long): Bitmap? = runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            if (uri.scheme == null || uri.scheme == "file") retriever.setDataSource(uri.path) else retriever.setDataSource(context, uri)
            // Returns the sync frame nearest timeUs, which may not be the exact frame at that
            // time.
            retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
    }.getOrNull()
}
