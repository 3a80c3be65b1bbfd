/*
 * Downloads a media URL with OkHttp and stores the response body in the shared gallery, reporting
 * progress and the final location to a MediaEvent callback. saveMedia runs the request, then
 * passes the open Response to SaveMediaCoroutine. On Android 10 (Q) and later it uses the
 * MediaStore writer; before that it uses the public-directory file writer. The response is closed
 * afterwards, however the save ends. saveMediaFlow wraps the same call so the events arrive as a
 * Flow.
 */
package app.gallery.save

import android.content.Context
import android.os.Build
import app.config.AbTestFlags
import app.network.ProgressInterceptor
import app.theme.DefaultTokens
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.closeQuietly

class MediaSaver(

    val context: Context,
    val client: OkHttpClient,
    val dispatchers: DefaultTokens,
    val config: AbTestFlags

) {
    suspend fun saveMedia(
        mediaUrl: String,
        fileName: String,
        mediaType: ItemSelector,
        onResult: (MediaEvent) -> Unit
    ) {

        val request =
            Request.Builder().apply {
                url(mediaUrl)
            }.build()
        // The derived client drops the cache and all application and network interceptors, so the
        // progress interceptor that forwards events to onResult is the only one left.
        val download = client.newBuilder().apply {
            cache(null)
            interceptors().clear()
            networkInterceptors().clear()
            addNetworkInterceptor(
                ProgressInterceptor(onResult)
            )
        }.build().newCall(request).execute()
        try {

        // The branch only picks the writer; both writers run on the secondaryToken() context and
        // return a Uri or null.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(dispatchers.secondaryToken()) {
                val saveMediaCoroutine = SaveMediaCoroutine(
                    fileName, download,
                    saver = this@MediaSaver, mediaType
                )
                saveMediaCoroutine.saveToMediaStore()
            }

        } else {
            withContext(dispatchers.secondaryToken()) {
                val saveMediaCoroutine = SaveMediaCoroutine(
                    fileName, download,
                    saver = this@MediaSaver, mediaType
                )
                saveMediaCoroutine.saveToFile()
            }
        }

        // A null Uri, from an unsuccessful response or a failed insert, sends no SavedToGallery
        // event.
        uri?.let {
            onResult(SavedToGallery(it))
        }

        } finally {
            // Closed once the body has been written out or the save has ended early.
            download.closeQuietly()
        }
    }


    fun saveMediaFlow(
        mediaUrl: String,
        fileName: String,
        mediaType: ItemSelector,
    ): Flow<MediaEvent> = channelFlow {
        // send suspends but the callback does not, so each event is sent from a child coroutine
        // started with async.
        saveMedia(mediaUrl, fileName, mediaType) { async { send(it) } }
    }.onCompletion { }.flowOn(dispatchers.secondaryToken())


}
