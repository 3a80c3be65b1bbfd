package start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * The device's media store: Robolectric has no media provider, so this one holds the rows
 * inserted (a row written by an app gets its file in the row's folder of the device's storage) and
 * answers a query of a table (the images', the videos') with the columns asked for (a selection is
 * not applied), opens a row's file to read or to write, and updates a row.
 */
class DeviceMediaProvider : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows.add(ContentValues(values).apply {
            put(MediaStore.MediaColumns._ID, id)
            put(TABLE, uri.path)
            // A row an app writes itself (its file through openOutputStream) goes to its folder of
            // the device's storage.
            if (getAsString(MediaStore.MediaColumns.DATA) == null && getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null) {
                val folder = File(Environment.getExternalStorageDirectory(), getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty())
                put(MediaStore.MediaColumns.DATA, File(folder, getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).path)
            }
        })
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val found = rows.filter { it.getAsString(TABLE) == uri.path || row(uri) == it }
        val columns = projection ?: found.firstOrNull()?.keySet()?.minus(TABLE)?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(row(uri)!!.getAsString(MediaStore.MediaColumns.DATA))
        if ("w" !in mode) return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = row(uri)?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val row = row(uri) ?: return 0
        values?.let(row::putAll)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    private fun row(uri: Uri): ContentValues? =
        uri.lastPathSegment?.toLongOrNull()?.let { id -> rows.firstOrNull { it.getAsLong(MediaStore.MediaColumns._ID) == id } }

    companion object {
        private const val TABLE = "table"

        /**
         * Installs the media store and puts [files] into it, as a phone's camera would: each file
         * is copied into the device's DCIM/Camera and inserted (a photo, a video or a sound by its
         * MIME type) with its size, its picture's width and height, and a video's duration (read
         * from its MP4 boxes) or a WAV's (from its header).
         */
        fun install(context: Context, files: List<File>) {
            Robolectric.setupContentProvider(DeviceMediaProvider::class.java, MediaStore.AUTHORITY)
            val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
            for (file in files) {
                val copy = file.copyTo(File(camera, file.name), overwrite = true)
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: error("no MIME type for $file")
                val video = type.startsWith("video/")
                val audio = type.startsWith("audio/")
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, copy.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, type)
                    put(MediaStore.MediaColumns.SIZE, copy.length())
                    put(MediaStore.MediaColumns.DATA, copy.path)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/")
                    put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera")
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                    put(MediaStore.MediaColumns.DATE_MODIFIED, copy.lastModified() / 1000)
                    if (video) {
                        mp4(copy.readBytes(), this)
                    } else if (audio) {
                        // A WAV's length: its data chunk's size over its byte rate.
                        val header = ByteBuffer.wrap(copy.readBytes(), 0, 44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                        put(MediaStore.MediaColumns.DURATION, header.getInt(40).toLong() * 1000 / header.getInt(28))
                    } else {
                        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        copy.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
                        put(MediaStore.MediaColumns.WIDTH, bounds.outWidth)
                        put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight)
                    }
                }
                val table = when {
                    video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    audio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val uri = context.contentResolver.insert(table, values)
                println("media: " + uri + " " + values)
                // The video's metadata as the device's retriever reads it off the file (Robolectric decodes none).
                if (video) mapOf(
                    MediaMetadataRetriever.METADATA_KEY_DURATION to values.getAsLong(MediaStore.MediaColumns.DURATION),
                    MediaMetadataRetriever.METADATA_KEY_MIMETYPE to type,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to values.getAsInteger(MediaStore.MediaColumns.WIDTH),
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to values.getAsInteger(MediaStore.MediaColumns.HEIGHT),
                ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(uri.toString(), key, value.toString()) }
            }
        }

        /** An MP4's duration (its movie header's, in ms) and its picture's size (the track header that has one). */
        private fun mp4(bytes: ByteArray, values: ContentValues, start: Int = 0, end: Int = bytes.size) {
            val buffer = ByteBuffer.wrap(bytes)
            var at = start
            while (at + 8 <= end) {
                val size = buffer.getInt(at).let { if (it == 0) end - at else it }
                when (String(bytes, at + 4, 4)) {
                    "moov", "trak" -> mp4(bytes, values, at + 8, at + size)
                    "mvhd" -> {
                        val long = bytes[at + 8].toInt() == 1
                        val scale = buffer.getInt(at + if (long) 28 else 20)
                        val duration = if (long) buffer.getLong(at + 32) else buffer.getInt(at + 24).toLong() and 0xffffffffL
                        values.put(MediaStore.MediaColumns.DURATION, duration * 1000 / scale)
                    }
                    "tkhd" -> if (buffer.getInt(at + size - 8) != 0) {
                        values.put(MediaStore.MediaColumns.WIDTH, buffer.getInt(at + size - 8) ushr 16)
                        values.put(MediaStore.MediaColumns.HEIGHT, buffer.getInt(at + size - 4) ushr 16)
                    }
                }
                if (size < 8) return
                at += size
            }
        }
    }
}
