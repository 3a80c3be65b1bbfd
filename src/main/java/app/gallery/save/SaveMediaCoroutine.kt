/*
 * Writes the body of an already executed OkHttp Response into shared storage and returns a Uri for
 * the saved item, or null when the response was not successful. saveToMediaStore inserts a pending
 * row into the Images or Video collection, streams the body into that row and then clears the
 * pending flag. saveToFile writes into the public Movies or Pictures directory, asks the media
 * scanner to index the file and returns a FileProvider content Uri. Both take the MIME type from
 * the request URL's extension, and both leave closing the Response to the caller.
 */
package app.gallery.save

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import okhttp3.Response
import okio.buffer
import okio.sink
import java.io.File

internal class SaveMediaCoroutine(
    private val fileName: String,
    private val download: Response,
    private val saver: MediaSaver,
    private val mediaType: ItemSelector,
) {
    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun saveToMediaStore(): Uri? {

        var uri: Uri? = null
        // An unsuccessful response skips the resolver entirely and the method returns null.
        if (download.isSuccessful) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // The extension comes from the request URL, not the response headers: a URL ending
                // in clip.mp4 gives mp4, then video/mp4, while an unrecognised extension leaves
                // the MIME type null.
                val extension =
                    MimeTypeMap.getFileExtensionFromUrl(download.request.url.toString())
                put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                )
                // IS_PENDING=1 keeps the row hidden from other apps until the body is written and
                // the flag is reset to 0 below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val collection = if (mediaType == ItemSelector.VIDEO) {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    mediaType.relativePath
                )
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    mediaType.relativePath
                )
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }

            val resolver = saver.context.contentResolver
            uri = resolver.insert(collection, contentValues)
            uri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    outputStream.sink().buffer().use { sink ->
                        download.body?.source()?.let { sink.writeAll(it) }
                    }
                }
                // Clearing first makes the update change only IS_PENDING and not rewrite the name,
                // type or path.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(it, contentValues, null, null)
            }
        }
        return uri
    }

    fun saveToFile(): Uri? {
        var uri: Uri? = null
        val destinationDir = if (mediaType == ItemSelector.VIDEO) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }

        val file = File(destinationDir, fileName)
        // The directory is created and the file written only for a successful response, so a
        // failed download leaves nothing on disk.
        if (download.isSuccessful) {
            destinationDir.mkdirs()
            file.sink().buffer().use { sink ->
                download.body?.source()?.let { sink.writeAll(it) }
            }

            val context = saver.context

            val mimeType = MimeTypeMap.getFileExtensionFromUrl(download.request.url.toString())
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

            // Scanning is asynchronous and has no callback, so the item may not yet show in the
            // gallery when the Uri is returned.
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absolutePath), arrayOf(mimeType), null
            )

            // The authority must match a provider declared by the app; otherwise getUriForFile
            // throws IllegalArgumentException.
            uri =
                FileProvider.getUriForFile(
                    context, "com.lanrovo.jalvomex.fileprovider", file
                )
        }
        return uri
    }

}
