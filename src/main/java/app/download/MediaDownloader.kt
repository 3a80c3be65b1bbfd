package app.download

import android.content.Context
import android.os.Environment
import app.ai.HistoryItem
import app.ai.HistoryItemType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Saves the user's AI media on the device (missing from the tree; written from its callers, the AI
 * history's downloads): an AI image into the app's pictures, an AI clip into its movies, under the
 * file's own name, telling its progress in percent.
 */
class MediaDownloader(private val client: OkHttpClient) {

    /** The saved file, or null when [item] has no file yet or it could not be fetched. */
    suspend fun download(context: Context, item: HistoryItem, onProgress: (Int) -> Unit): File? = withContext(Dispatchers.IO) {
        val url = item.url ?: return@withContext null
        val folder = if (item.type == HistoryItemType.IMAGE) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "ai-media-${item.id}" }
        val target = File(context.getExternalFilesDir(folder) ?: File(context.filesDir, folder), name)
        runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@use null
                val length = body.contentLength()
                target.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (length > 0) onProgress((done * 100 / length).toInt())
                        }
                    }
                }
                onProgress(100)
                target
            }
        }.getOrNull()
    }
}
