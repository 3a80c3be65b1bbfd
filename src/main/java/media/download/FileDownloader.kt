/*
 * Downloads a URL into the project repository's directory for its media type, and describes the
 * saved file as a local MediaItem when the fetch ends in ProgressIdle. resolveFilePath is the
 * shared first step, called by download here and by createFlow in Downloader before any fetch
 * starts, so an unacceptable name fails before a transfer begins. The type directories are looked
 * up lazily and then reused, and close shuts the coroutine scope held as httpClient.
 */
package media.download

import android.content.Context
import android.net.Uri
import app.coroutine4.CloseableCoroutineScope
import app.editor.player.EventCollector
import app.editor2.ProjectRepository
import app.media3.MediaItem
import app.media3.MediaKind
import app.media3.MediaSource
import app.media3.MediaType
import app.progress.FetchResult
import app.progress.ProgressIdle
import app.task.TrimFlowCollector
import com.google.android.gms.internal.measurement.z3_2
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.di10.o_2
import app.di10.t_2

class FileDownloader(
    private val context: Context,
    internal val provider: app.progress.FileDownloader,
    private val storage: ProjectRepository,
    private val httpClient: CloseableCoroutineScope
) : Downloader {

    /**
     * Each directory getter runs at most once per instance, on the first path resolved for that
     * media type.
     */
    private val imageDir by lazy { storage.getImageDirectory() }
    private val videoDir by lazy { storage.getVideoDirectory() }
    private val documentDir by lazy { storage.getDocumentDirectory() }
    private val audioDir by lazy { storage.getAudioDirectory() }

    override suspend fun download(
        url: String,
        itemType: MediaType,
        durationSeconds: Double,
        onProgress: (Int) -> Unit
    ): MediaItem? {
        val duration = durationSeconds.toDuration(DurationUnit.SECONDS)
        val filePath = resolveFilePath(itemType, url)
        val source = provider.download(url, filePath)
        // Kind 0 makes FetchCoroutine call onProgress with the percentage of each Progress result
        // and ignore every other result.
        val coroutine = FetchCoroutine(onProgress as (Any?) -> Any?, 0)
        val mapped = TrimFlowCollector(source, 20, coroutine)
        val events = EventCollector(2, 4, null)
        val progressFlow = t_2(mapped, events)
        // Whatever this returns is cast to FetchResult, so a value of another type throws
        // ClassCastException.
        val result = o_2.z(progressFlow) as FetchResult

        // Any final result other than ProgressIdle leads to a null return instead of an exception.
        if (result is ProgressIdle) {
            val uri = Uri.fromFile(java.io.File(filePath))
            val displayName = z3_2.k(Uri.parse(url))
            val kind = toMediaKind(itemType)
            val durationMillis = duration.inWholeMilliseconds.toInt()
            return MediaItem(
                uri = uri,
                source = MediaSource.Local,
                kind = kind,
                duration = durationMillis,
                path = filePath,
                displayName = displayName
            )
        }
        return null
    }

    override fun close() {
        httpClient.close()
    }

    fun resolveFilePath(itemType: MediaType, url: String): String {
        val directory =
            when (itemType) {
                MediaType.Image -> imageDir
                MediaType.Video -> videoDir
                MediaType.Audio -> audioDir
                MediaType.Document, MediaType.Unknown -> documentDir
            }
        val displayName = z3_2.k(Uri.parse(url))
        // A name equal to . or .. or containing / or the platform separator is rejected, with
        // require throwing IllegalArgumentException. This means the joined path names a file
        // directly in the chosen directory.
        require(isPlainFileName("$displayName")) { "Invalid file name: $displayName" }
        // For example, a Video whose name is clip.mp4 gives videoDir, then the separator, then
        // clip.mp4.
        return "$directory${File.separator}$displayName"
    }

    private fun isPlainFileName(name: String): Boolean =
        name != "." && name != ".." && !name.contains('/') && !name.contains(File.separatorChar)

    companion object {
        // Document maps to the Image kind and Unknown to the Video kind. The when has no else, so
        // every MediaType must be listed here for it to compile.
        fun toMediaKind(type: MediaType): MediaKind =
            when (type) {
                MediaType.Image -> MediaKind.Image
                MediaType.Document -> MediaKind.Image
                MediaType.Video -> MediaKind.Video
                MediaType.Unknown -> MediaKind.Video
                MediaType.Audio -> MediaKind.Audio
            }
    }
}
