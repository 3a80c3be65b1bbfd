package welratro

import app.project.delete.RalteTroApi
import com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put

/**
 * Puts a made avatar video into the video project it was made for, after its clips, as the first
 * commit's WelraTroProjectRepository.appendClips does (out of the build: its API members are of
 * another version), over RalteTroApi's project data calls: the project's data is read, the clips
 * are added at its end and the data is sent back; an empty timeline takes the last clip's size.
 */
class WelraTroProjectClips(private val projectApi: RalteTroApi) {

    suspend fun appendClips(projectId: Long, added: List<WelraTroMediaItemDto>): Boolean = withContext(Dispatchers.IO) {
        if (added.isEmpty()) return@withContext false
        val root = runCatching { projectApi.fetchProjectJson(projectId).body()?.data }.getOrNull() ?: return@withContext false
        val current = root["mediaItems"] as? JsonArray ?: JsonArray(emptyList())
        // New clips start where the latest existing clip ends.
        var cursor = current.maxOfOrNull { item ->
            val clip = item as? JsonObject ?: return@maxOfOrNull 0.0
            val start = (clip["startTime"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
            val duration = (clip["duration"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
            start + duration
        } ?: 0.0
        val newItems = added.map { item ->
            val duration = max(1, ceil(item.duration).toInt())
            buildJsonObject {
                put("id", UUID.randomUUID().toString().replace("-", ""))
                put("assetId", item.assetId)
                put("type", "welraTro")
                put("width", item.width.roundToInt())
                put("height", item.height.roundToInt())
                put("duration", duration)
                put("startTime", cursor)
                put("zIndex", 0)
                put("rotation", 0)
                put("coordinates", buildJsonObject { put("x", 0); put("y", 0) })
                put("meta", buildJsonObject {
                    put("path", item.meta.path)
                    put("previewPath", item.meta.previewPath)
                    put("status", "ok")
                    put("originalWidth", item.meta.originalWidth)
                    put("originalHeight", item.meta.originalHeight)
                    put("originalDuration", duration)
                    put("trimStart", 0)
                    put("volume", 100)
                })
            }.also { cursor += duration }
        }
        // The canvas takes the last added clip's size only when the timeline was empty before.
        val empty = current.isEmpty()
        val last = added.last()
        val body = buildJsonObject {
            put("mediaItems", JsonArray(current + newItems))
            put("multilineAudios", root.present("multilineAudios") ?: JsonArray(emptyList()))
            put("defaultWidth", if (empty) JsonPrimitive(last.width.roundToInt()) else root.present("defaultWidth") ?: JsonPrimitive(DEFAULT_WIDTH))
            put("defaultHeight", if (empty) JsonPrimitive(last.height.roundToInt()) else root.present("defaultHeight") ?: JsonPrimitive(DEFAULT_HEIGHT))
        }
        runCatching { projectApi.updateProjectData(projectId, body).isSuccessful }.getOrDefault(false)
    }

    private fun JsonObject.present(key: String): JsonElement? = this[key]?.takeIf { it !is JsonNull }

    private companion object {
        const val DEFAULT_WIDTH = 1920
        const val DEFAULT_HEIGHT = 1080
    }
}
