/*
 * Handles media files stored in the app's private files folder. It can read a media item's
 * duration, copy an input stream into a file under the files folder or a project folder, resolve a
 * child path on the io dispatcher, and find a stored file by its base name.
 */
package app.timeline

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.account2.ExamSource
import gn0.d_2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.withContext
import zk0.z_2

class MediaImporter(val appContext: Context, val scope: z_2, val ioDispatchers: ExamSource) {

    val executor: ExecutorService = Executors.newCachedThreadPool()
    val retriever = MediaMetadataRetriever()
    val filesDir: File = appContext.filesDir
    /**
     * Project folders sit here, each named by its numeric project id.
     */
    val projectsDir =  File(filesDir, "projects")


    /**
     * The duration key holds milliseconds; the method returns 0 when it is missing. The single
     * shared retriever is reused, so each call replaces the previous data source.
     */
    private fun getMediaDuration(uri: Uri): Long {
        d_2.a.b("uri $uri")
        return retriever.run {
            setDataSource(appContext, uri)
            val dets = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            dets?.toLong() ?: 0L
        }
    }

    // Copies the stream into the files dir, or into the project's folder when pId > 0; returns "" on failure.
    private fun writeStreamToFile(message: InputStream, strName: String, pId: Long): String {
        return try {
            // The project folder is not created here. If it does not exist, opening the output
            // stream throws and the catch branch handles it.
            val file: File = if (pId > 0) {
                File(projectsDir, pId.toString())
            } else {
                filesDir
            }

            val wFile = File(file, strName)
            FileOutputStream(wFile).use { outputStream ->
                val buffer = ByteArray(4096)
                while (true) {
                    val read = message.read(buffer)
                    if (read == -1) break
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
            wFile.absolutePath
        } catch (e: Exception) {
            d_2.a.e(e)
            ""
        } finally {
            // The input stream is closed on success and on failure, so the caller must not use it
            // afterwards.
            message.close()
        }
    }


    /**
     * This only builds the path dirName/uri. Nothing is copied, and the file does not need to
     * exist.
     */
    suspend fun importFile(uri: String, dirName: File): Result<File> {
        return withContext(ioDispatchers.io) {
            runCatching { File(dirName, uri) }
        }
    }

    // Finds a file in the files dir whose name without its last extension equals fileName.
    fun findFileByName(fileName: String): File? {
        val dir = appContext.filesDir
        // For example, "clip.v2.mp4" splits into three parts and rejoins as "clip.v2".
        return dir.listFiles()?.firstOrNull { file ->
            file.name.split(".").subList(0, file.name.split(".").size-1).joinToString(".") == fileName
        }
    }

}
