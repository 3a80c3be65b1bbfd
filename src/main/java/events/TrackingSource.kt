package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The image-to-video generator's event channel (missing from the tree; written from its caller,
 * app.quaverio.QuaveRioRepository, whose generate sends each clip it is given on it): what is sent
 * goes to those reading [events] then, and is not kept for later readers.
 */
class TrackingSource {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> get() = flow

    suspend fun send(event: Any) = flow.emit(event)
}
