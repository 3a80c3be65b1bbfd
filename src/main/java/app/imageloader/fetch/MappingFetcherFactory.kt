/*
 * Handles one kind of data per instance. Types 0, 3 and the default check a Uri condition first
 * and return null on a mismatch; 1, 2 and 4 wrap in-memory data; 5 fetches a file.
 */
package app.imageloader.fetch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.request.RequestContext
import app.util.isAndroidAssetUri
import java.io.File
import java.nio.ByteBuffer

// The type selects which kind of data this factory accepts.
class MappingFetcherFactory(private val type: Int) : FetcherFactory {
    override fun fetch(data: Any, options: RequestContext): Fetcher? {
        return when (type) {
            // Each Uri case passes its own mode to UriFetcher; for example, type 3 with a content
            // Uri gives mode 1.
            0 -> if (isAndroidAssetUri(data as Uri)) {
                UriFetcher(data, options, 0)
            } else {
                null
            }
            // A data value of the wrong class throws ClassCastException here.
            1 -> DataFetcher(data as Bitmap, options, 0)
            2 -> DataFetcher(data as ByteBuffer, options, 1)
            3 -> if ((data as Uri).scheme == "content") {
                UriFetcher(data, options, 1)
            } else {
                null
            }
            4 -> DataFetcher((data as Drawable), options, 2)
            5 -> FileFetcher(data as File)
            else -> if ((data as Uri).scheme == "android.resource") {
                UriFetcher(data, options, 2)
            } else {
                null
            }
        }
    }
}
