/*
 * Decodes raw socket messages into typed events and forwards them to a downstream collector, each
 * wrapped with a flag saying whether it came from a replayed batch. emit first parses the payload
 * as PastSocketData and drops the message if that fails. With a batch present, each element is
 * decoded on its own and emitted with true; otherwise the whole payload is decoded once and
 * emitted with false. The constructor's kind number picks the event type for both paths.
 */
package app.socket

import app.media3.ProjectSource
import app.media3.Message2
import app.projects3.SocketMessageData
import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto
import com.lanrovo.core.models.MivoViaHashDto
import com.lanrovo.core.models.PastSocketData
import com.lanrovo.core.models.RenderStatusDto
import com.lanrovo.core.network.welratro.model.WelraTroEventDto
import com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.core.network.tts.model.TTSTrialEventDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * kind selects the decoder in strategy: 0 to 6 map to specific event types, and any other value
 * falls back to the user-credits event.
 */
class PastSocketEventCollector(
    private val collector: FlowCollector<Any?>,
    private val holder: ProjectSource,
    private val kind: Int,
) : FlowCollector<Message2> {
    override suspend fun emit(value: Message2) {
        // A payload that does not parse as PastSocketData is dropped silently, so nothing reaches
        // collector.
        val wrapper = runCatching {
            holder.json.decodeFromString<PastSocketData>(value.data)
        }.getOrNull() ?: return
        val array = wrapper.pastSocketsEventsData
        // Without a batch of past events the payload itself is a single live event.
        if (array == null) {
            val itemValue = runCatching {
                holder.json.decodeFromString(strategy(holder.json), value.data)
            }.getOrNull() ?: return
            collector.emit(SocketMessageData(itemValue, false))
            return
        }
        for (element in array) {
            // A failing element is skipped with continue, so one bad entry does not stop the rest;
            // a batch of three with a malformed second element emits two items.
            val item = runCatching {
                holder.json.decodeFromJsonElement(strategy(holder.json), element)
            }.getOrNull() ?: continue
            collector.emit(SocketMessageData(item, true))
        }
    }

    private fun strategy(json: Json): DeserializationStrategy<*> {
        return when (kind) {
            0 -> WelraTroEventDto.serializer()
            1 -> GeneratingVideoStoryEvent.serializer()
            2 -> TextToImageSocketEventDto.serializer()
            3 -> MivoViaHashDto.serializer()
            // This serializer is looked up through the Json instance's serializers module rather
            // than taken from the type's companion.
            4 -> json.serializersModule.serializer<RenderStatusDto>()
            5 -> TTSTrialEventDto.serializer()
            6 -> QuaveRioItemDto.serializer()
            else -> UserCreditsSocketEventDto.serializer()
        }
    }
}
