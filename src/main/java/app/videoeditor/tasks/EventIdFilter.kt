/*
 * Passes a socket message to the upstream collector only when its payload id equals targetId; mode
 * 0 reads a text-to-image event's imageId, any other mode reads an item's id. Messages that don't
 * match are dropped, and the casts throw if the payload has another type.
 */
package app.videoeditor.tasks

import app.media3.SocketMessageData
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import app.di10.i_2

class EventIdFilter(val upstream: i_2<Any?>, val targetId: Long, val mode: Int) : i_2<Any?> {
 override suspend fun g(value: Any?) {
  when (this.mode) {
   0 -> {
    val eventImageId = ((value as SocketMessageData).data as TextToImageSocketEventDto).imageId
    // A null imageId never matches, even when targetId is set.
    if (eventImageId != null && eventImageId == this.targetId) {
     this.upstream.g(value)
    }
   }
   else -> {
    val itemDto = ((value as SocketMessageData).data as QuaveRioItemDto)
    if (itemDto.id == this.targetId) {
     this.upstream.g(value)
    }
   }
  }
 }
}
