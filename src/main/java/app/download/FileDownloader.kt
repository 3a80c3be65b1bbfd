/*
 * Saves remote media into per-type folders under the app's files directory and turns a finished
 * download into a local MediaItem. buildPath picks the target path. downloadFile opens the cache's
 * flow for that URL and path, relays every state to its callback, and suspends until the first
 * state that is not Progress. Only an Idle outcome yields an item, and mapItemType sets its media
 * type both here and in DownloadResultCollector.
 */
package app.download

import android.content.Context
import android.net.Uri
import com.facebook.imagepipeline.nativecode.b_2
import items.ItemType
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import app.projects3.MediaItem
import media.MediaType2
import app.projects3.MusicSource
import app.project.convert.ProjectManager
import state.FileCache
import app.common.state.Idle
import app.common.state.Progress
import app.common.state.SettingsResult
import viewmodel.FileStorage

internal class FileDownloader(
    private val context: Context,
    val cache: FileCache,
    private val client: ProjectManager,
    private val resource: FileStorage,
) : MediaFileSource {

    /**
     * Each folder path is computed once, on first use; only the path string is built, and no
     * folder is created here.
     */
    private val imageDirectory: Lazy<String> = lazy { File(context.filesDir, "image").path }
    private val videoDirectory: Lazy<String> = lazy { File(context.filesDir, "video").path }
    private val mediaDirectory: Lazy<String> = lazy { File(context.filesDir, "media").path }
    private val audioDirectory: Lazy<String> = lazy { File(context.filesDir, "audio").path }


    suspend fun downloadFile(
        url: String,
        type: ItemType,
        timeout: Double,
        lambda: (SettingsResult) -> Unit
    ): MediaItem? {
        // The seconds value only feeds the item's duration, truncated: 2.7 gives 2.
        val timeoutMillis = timeout.toDuration(DurationUnit.SECONDS)
        val path = buildPath(type, url)

        // Passes every state on, then waits for the first one that is not a progress update
        val result = cache.openFlow(
            url,
            path
        )
            .onEach { lambda(it) }
            .filter { it !is Progress }
            .first()

        // Any other terminal state, such as Failed, makes the call return null; if the flow ends
        // with only Progress states, first() throws NoSuchElementException instead.
        if (result is Idle) {
            val uri = Uri.fromFile(File(path))
            val sourceUri = Uri.parse(url)
            val fileName = b_2.n(sourceUri)

            return MediaItem(
                uri = uri,
                source = MusicSource.Local,
                type = mapItemType(type),
                duration = timeoutMillis.inWholeSeconds.toInt(),
                localPath = path, fileName = fileName
            )
        }
        return null
    }


    override fun close() = resource.close()


    /**
     * Two URLs that give the same name from b_2.n and fall into the same folder map to the same
     * file.
     */
    fun buildPath(type: ItemType, url: String): String {
        val dir = when (type) {
            ItemType.Image -> imageDirectory.value
            ItemType.Video, ItemType.Animation -> videoDirectory.value
            ItemType.Media2, ItemType.Media -> mediaDirectory.value
            ItemType.Audio -> audioDirectory.value
        }

        val sourceUri = Uri.parse(url)
        val fileName = b_2.n(sourceUri)
        return StringBuilder().append(dir)
            .append(File.separator)
            .append(fileName)
            .toString()
    }

    companion object {
        fun mapItemType(type: ItemType): MediaType2 {
            // Folder and type differ for some kinds: Media2 is saved under media but typed Image,
            // and Media is saved under media but typed Video.
            return when (type) {
                ItemType.Image, ItemType.Media2 -> MediaType2.Image
                ItemType.Video, ItemType.Animation, ItemType.Media -> MediaType2.Video
                ItemType.Audio -> MediaType2.Audio
            }
        }
    }
}
