/*
 * Serves an image source either as a buffered stream or as a temporary file on disk.
 * getOrCreateFile copies the whole stream into a new temp file once, then drops the stream and the
 * directory provider. After that, openSource reopens the file. Every method locks the instance.
 * Once close has run, all the others fail their closed check with IllegalStateException.
 */
package app.cache

import closeables.ConfigDefaults
import fileio.BufferedInput
import fileio.Buffers
import fileio.FilePath
import fileio.FileSystems
import image.ImageDataSource
import paths.FilePaths
import util.AppUtils
import java.io.File

class FileCache(
    source: BufferedInput,
    directoryProvider: () -> File,
    dispatcher: AppUtils,
) : ImageDataSource() {
    override val dispatcher: AppUtils = dispatcher

    /**
     * Nulled after the first file is created, so the directory is looked up only once.
     */
    var directoryProvider: (() -> File)? = directoryProvider
    var sourceData: BufferedInput? = source
    var file: FilePath? = null
    var closed = false

    @Synchronized
    override fun peekFile(): FilePath? {
        check(!closed) { "closed" }
        return file
    }

    @Synchronized
    override fun getOrCreateFile(): FilePath {
        check(!closed) { "closed" }
        val file = file
        if (file != null) return file

        val directory = directoryProvider!!()
        check(directory.isDirectory) { "cacheDirectory must be a directory." }

        // The temp file is created in the given directory with prefix "tmp" and the default
        // suffix.
        val tempFile = FilePaths.fromFile(File.createTempFile("tmp", null, directory))

        // Copy the whole source into the temporary file before handing it out.
        Buffers.bufferSink(FileSystems.system.sink(tempFile)).use { sink ->
            sink.writeAll(sourceData!!)
        }

        // Clearing the stream here makes later openSource calls read from the file instead.
        sourceData = null
        this.file = tempFile
        directoryProvider = null
        return tempFile
    }

    @Synchronized
    override fun openSource(): BufferedInput {
        check(!closed) { "closed" }
        // A stream that is still held is returned as is, not reopened, so repeated calls share one
        // stream.
        sourceData?.let { return it }

        return Buffers.bufferSource(FileSystems.system.source(file!!)).also { sourceData = it }
    }

    @Synchronized
    override fun close() {
        // The flag is set first, so any later call except close fails. The temp file, if any, is
        // deleted.
        closed = true
        sourceData?.let { ConfigDefaults.closeQuietly(it) }
        file?.let { FileSystems.system.delete(it) }
    }
}
