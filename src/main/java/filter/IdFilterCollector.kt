package filter

import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import kotlinx.coroutines.flow.FlowCollector
import app.projects3.SocketMessageData

/**
 * Forwards only the socket messages whose item id equals [targetId]:
 * mode 0 matches text-to-image events by image id, any other mode image-to-video items by id.
 */
class IdFilterCollector<T>(
    val upstream: FlowCollector<T>,
    val targetId: Long,
    val mode: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be SocketMessageData whose data matches the mode. Any other shape throws
        // ClassCastException here rather than being skipped.
        val matches = when (mode) {
            0 -> {
                val item = (value as SocketMessageData<*>).data as TextToImageSocketEventDto
                item.imageId == targetId
            }
            else -> {
                val item = (value as SocketMessageData<*>).data as QuaveRioItemDto
                item.id == targetId
            }
        }
        // Messages that don't match are dropped silently, and nothing is emitted for them.
        if (matches) upstream.emit(value)
    }
}
