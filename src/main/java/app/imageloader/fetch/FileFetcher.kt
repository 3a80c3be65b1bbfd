/*
 * Builds a disk-sourced result for a local file, taking the MIME type from the file name's
 * extension.
 */
package app.imageloader.fetch

import android.webkit.MimeTypeMap
import app.diskcache.DataSource
import app.diskcache.FileSource
import app.parcel2.d0_2
import tj0.m_2
import java.io.File

class FileFetcher(private val file: File) : Fetcher {
    public override suspend fun fetch(): SourceResult {
        // A name without a dot gives an empty extension, and the lookup then returns null.
        return SourceResult(FileSource(
            d0_2.j(file), m_2.g, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            file.name.substringAfterLast('.', "")
        ), DataSource.DISK)
    }
}
