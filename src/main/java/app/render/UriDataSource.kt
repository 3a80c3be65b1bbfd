/*
 * Request body that streams a content Uri's bytes into an upload, reporting the length given at
 * construction and the resolver's MIME type. writeTo first reads the Uri directly; if that read is
 * refused with a SecurityException, it takes a persistable read grant, retries once and releases
 * the grant afterwards. Failures in the retry are recorded and rethrown as IOException.
 */
package app.render

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import app.logging.ErrorReporter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

class UriDataSource(
    private val length: Long,
    private val resolver: ContentResolver,
    private val uri: Uri,
    callback: Function1<*, *>
) : RequestBody() {

    override fun contentLength(): Long = length

    override fun contentType(): MediaType? = resolver.getType(uri)?.toMediaType()

    override fun writeTo(sink: BufferedSink) {
        try {
            // A null stream returns without writing and without retrying.
            val inStream = resolver.openInputStream(uri) ?: return
            inStream.use { sink.writeAll(it.source()) }
            return
        } catch (_: SecurityException) {
            // Retried below with a persisted read grant
        }

        try {
            resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            resolver.openInputStream(uri)?.use { inStream ->
                sink.writeAll(inStream.source())
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
            // Non-IO exceptions are wrapped so callers see the IOException type writeTo declares.
            throw e as? IOException ?: IOException(e)
        } finally {
            // Runs even when the retry fails, so the grant taken above is not kept; a failed
            // release is only recorded.
            try {
                resolver.releasePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                ErrorReporter.getInstance().recordException(e)
            }
        }
    }
}
