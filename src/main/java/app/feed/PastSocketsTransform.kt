/*
 * Adapts a flow of raw socket messages into typed events for a single downstream collector. It is
 * a `FlowCollector<Message>` that the upstream flow calls once per message. The fixed `kind` picks
 * the target type, `codec` supplies the `Json` instance, and each decoded result goes into a
 * `SocketMessageData` that is passed to `downstream`. Because `downstream` accepts `Any`,
 * consumers must know which `kind` produced the stream before they cast the payload.
 */
package app.feed

import app.media3.Message
import app.media3.ProjectSource
import app.media3.SocketMessageData
import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto
import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.core.models.PastSocketData
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Decodes socket messages as one of five event types (chosen by [kind]) and
 * re-emits them downstream as [SocketMessageData].
 *
 * Every message is first decoded as a [PastSocketData] envelope. When its
 * `pastSocketsEventsData` list is present, each element is decoded and
 * re-emitted in order with `fromPastSockets = true`, skipping any element
 * that fails to decode. When the list is absent, the whole payload is
 * decoded as a single item and emitted with `fromPastSockets = false`.
 * Messages that fail to decode are dropped.
 */
internal class PastSocketsTransform(
    private val downstream: FlowCollector<Any>,
    private val codec: ProjectSource,
    private val kind: Int,
) : FlowCollector<Message> {

    /**
     * All five branches have the same shape and differ only in the serializer they use. Each call
     * parses one message and forwards zero or more events before it returns.
     */
    override suspend fun emit(value: Message) {
        // Envelope parsing and item parsing both use this same instance, so its settings decide
        // what gets through. If the instance rejects unknown keys, a single-event payload would
        // fail the envelope step at 39 and be dropped.
        val json = codec.json
        when (kind) {
            KIND_LEAF -> {
                // The envelope decode acts as a probe. If it fails, the method returns without
                // emitting anything, even when the text would have decoded as a valid single item.
                val backlog = runCatching {
                    json.decodeFromString(PastSocketData.serializer(), value.data)
                }.getOrNull() ?: return
                val events = backlog.pastSocketsEventsData
                // Only a missing (null) list leads to re-parsing the same raw string as one item.
                // A present but empty list goes to the loop instead and emits nothing.
                if (events == null) {
                    val single = runCatching {
                        json.decodeFromString(MivoViaHashDto.serializer(), value.data)
                    }.getOrNull() ?: return
                    downstream.emit(SocketMessageData(single, false))
                    return
                }
                for (item in events) {
                    // Elements are already-parsed `JsonElement`s, so nothing is re-read from text.
                    // A failure skips only that element. For example, if the second of three
                    // elements is malformed, the first and third are still emitted, both flagged
                    // true.
                    val hash = runCatching {
                        json.decodeFromJsonElement(MivoViaHashDto.serializer(), item)
                    }.getOrNull() ?: continue
                    // `downstream.emit` suspends, so the backlog reaches the collector in list
                    // order, and each element is sent only after the previous one has been
                    // collected.
                    downstream.emit(SocketMessageData(hash, true))
                }
            }
            KIND_IMAGES -> {
                val backlog = runCatching {
                    json.decodeFromString(PastSocketData.serializer(), value.data)
                }.getOrNull() ?: return
                val events = backlog.pastSocketsEventsData
                if (events == null) {
                    val single = runCatching {
                        json.decodeFromString(TextToImageSocketEventDto.serializer(), value.data)
                    }.getOrNull() ?: return
                    downstream.emit(SocketMessageData(single, false))
                    return
                }
                for (item in events) {
                    val item2v = runCatching {
                        json.decodeFromJsonElement(TextToImageSocketEventDto.serializer(), item)
                    }.getOrNull() ?: continue
                    downstream.emit(SocketMessageData(item2v, true))
                }
            }
            KIND_PROGRESS -> {
                val backlog = runCatching {
                    json.decodeFromString(PastSocketData.serializer(), value.data)
                }.getOrNull() ?: return
                val events = backlog.pastSocketsEventsData
                if (events == null) {
                    val single = runCatching {
                        // The reified `decodeFromString<RenderStatusDto>` form finds its
                        // serializer at compile time. It behaves the same as passing the
                        // serializer explicitly, as the other branches do.
                        json.decodeFromString<RenderStatusDto>(value.data)
                    }.getOrNull() ?: return
                    downstream.emit(SocketMessageData(single, false))
                    return
                }
                for (item in events) {
                    val status = runCatching {
                        json.decodeFromJsonElement<RenderStatusDto>(item)
                    }.getOrNull() ?: continue
                    downstream.emit(SocketMessageData(status, true))
                }
            }
            // Same flow as the other branches. Credit events from the backlog and live credit
            // events differ only by their flag.
            KIND_CREDITS -> {
                val backlog = runCatching {
                    json.decodeFromString(PastSocketData.serializer(), value.data)
                }.getOrNull() ?: return
                val events = backlog.pastSocketsEventsData
                if (events == null) {
                    val single = runCatching {
                        json.decodeFromString(UserCreditsSocketEventDto.serializer(), value.data)
                    }.getOrNull() ?: return
                    downstream.emit(SocketMessageData(single, false))
                    return
                }
                for (item in events) {
                    val event = runCatching {
                        json.decodeFromJsonElement(UserCreditsSocketEventDto.serializer(), item)
                    }.getOrNull() ?: continue
                    downstream.emit(SocketMessageData(event, true))
                }
            }
            else -> {
                // image-to-video events
                val backlog = runCatching {
                    // Any `kind` outside 0 to 3, including a negative value, lands in this branch.
                    json.decodeFromString(PastSocketData.serializer(), value.data)
                }.getOrNull() ?: return
                val events = backlog.pastSocketsEventsData
                if (events == null) {
                    val single = runCatching {
                        json.decodeFromString(QuaveRioItemDto.serializer(), value.data)
                    }.getOrNull() ?: return
                    downstream.emit(SocketMessageData(single, false))
                    return
                }
                for (item in events) {
                    val item2v = runCatching {
                        json.decodeFromJsonElement(QuaveRioItemDto.serializer(), item)
                    }.getOrNull() ?: continue
                    downstream.emit(SocketMessageData(item2v, true))
                }
            }
        }
    }

    /**
     * These names are private, so callers that build this class must pass the matching raw
     * integers. An unmatched integer falls silently into the else branch.
     */
    private companion object {
        const val KIND_LEAF = 0
        const val KIND_IMAGES = 1
        const val KIND_PROGRESS = 2
        const val KIND_CREDITS = 3
    }
}
