package app.render.status

import aj0.b0_2
import aj0.l0_2
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import java.io.IOException
import tj0.b_2
import tj0.i_2

internal class ContentUriSource(
    private val size: Long,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    defaultPlaceholder: ai0.c_2
) : l0_2() {

    /**
     * Reports the size passed in at construction and never queries the resolver.
     */
    override fun a() = size

    /**
     * Null when the resolver reports no MIME type for the uri.
     */
    override fun b(): b0_2? = contentResolver.getType(uri)?.let { ga.u_2.F(it) }

    override fun d(sink: i_2) {

        // Open the InputStream for the content URI
        try {
            // A null stream returns early and writes nothing to the sink.
            contentResolver.openInputStream(uri)?.use {
                sink.I(b_2.k(it))
            } ?: return
        } catch (e: SecurityException) {

            // 1. Request the necessary permission
            val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // After a SecurityException, a persistable read grant is taken and the open is retried
            // once. Failures are reported through wo.b_2 and then thrown.
            try {
                // 2. If permission was granted, retry opening the InputStream
                contentResolver.takePersistableUriPermission(
                    uri, flags
                )
                contentResolver.openInputStream(uri)?.use {
                    sink.I(b_2.k(it))
                }
            } catch (exception: Exception) {
                wo.b_2.a().b(exception)
                throw exception as? IOException ?: IOException(exception)
            } finally {
                // The grant is released whether or not the retry worked, so no persistable
                // permission is left held. A failed release is also only reported.
                try {
                    contentResolver.releasePersistableUriPermission(uri, flags)
                } catch (exception: Exception) {
                    wo.b_2.a().b(exception)
                }
            }
        }
    }
}
