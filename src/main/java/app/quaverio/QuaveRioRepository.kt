/*
 * Holds the clip api, an event channel and a closeable scope. It loads one video item by waiting
 * for a matching emission, and closes the scope on release.
 */
package app.quaverio

import app.ai.QuaveRioItemModel
import app.coroutine4.CloseableCoroutineScope
import events.TrackingSource
import kotlinx.coroutines.flow.first
import app.io3.Releasable
import app.media.compose.MediaUtils
import app.imagevideo.QuaveRioClipApi

class QuaveRioRepository(
    val api: QuaveRioClipApi,
    val eventChannel: TrackingSource,
    private val resource: CloseableCoroutineScope,
) : Releasable {

    suspend fun fetchVideoItem(id: Long?): QuaveRioItemModel? {
        id ?: return null
        val dto = api.observeVideo(id)
            .first { it.data?.id == id }
            .data
        return MediaUtils.toDomainItem(dto)
    }

    override fun close() = resource.close()
}
