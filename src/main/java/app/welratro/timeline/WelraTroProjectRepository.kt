/*
 * Bridges two remote repositories for a project flow: reading gift access, creating projects,
 * requesting avatar generation, listing avatars, polling a project's generation status, and
 * editing a project's timeline stored as JSON. The three clip editors fetch the project's current
 * data, rebuild its mediaItems array, and send it back through patchProjectData. patchProjectData
 * carries over the remaining top-level fields or fills in defaults. All four write methods,
 * patchTimeline included, hold one private Mutex, so their read-modify-write rounds on one
 * instance never interleave. Every network call runs on the io dispatcher of the repository it
 * uses.
 */
package app.welratro.timeline

import analytics.AnalyticsStore
import app.welratro.model.WelraTroAddedMediaModel
import app.welratro.model.WelraTroGenerationModel
import app.welratro.model.WelraTroGiftModel
import app.welratro.model.WelraTroMediaItemModel
import app.welratro.model.WelraTroModel
import app.welratro.model.WelraTroProjectInfoModel
import app.welratro.model.AvatarSize
import app.welratro.model.ProjectErrorType
import app.welratro.model.StreamKind
import app.cydetec.WelraTroRepository
import app.media.ui2.toEditorItem
import app.project.delete.RalteTroRepository
import app.socket.UserPrefs
import com.lanrovo.core.model.welratro.WelraTroGender
import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest
import com.lanrovo.core.network.raltetro.request.PatchProjectDataRequestBody
import inspiration.InspirationCategoriesResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The only state it keeps is the mutex. Every result is built from the responses of the injected
 * repositories.
 */
class WelraTroProjectRepository(
    private val welraTroApi: WelraTroRepository,
    private val projectApi: RalteTroRepository,
    private val userPrefs: UserPrefs ) : AnalyticsStore {

    /**
     * Returns null when the response carries no data. Any error detail is dropped.
     */
    suspend fun fetchGift(): WelraTroGiftModel? {
        val response = withContext(welraTroApi.dispatchers.io()) { welraTroApi().invoke() }
        val data = response.data ?: return null
        return WelraTroGiftModel(isAccessible = data.isAccessible, accessibleDuration = data.accessibleDuration)
    }

    /**
     * A null id marks failure. Only then is an error type chosen: HTTP 409 maps to
     * FREE_PROJECT_LIMIT and any other failure maps to GENERIC. When an id is present, errorType
     * stays null even if an error text exists.
     */
    suspend fun createProject(title: String?): InspirationCategoriesResult {
        val response = withContext(projectApi.dispatchers.io()) { projectApi(title).invoke() }
        val id = response.data?.project?.id
        // Prefers the server's message text and falls back to the exception message. Both may be
        // null.
        val error = response.error?.message?.text ?: response.exception?.message
        val errorType = if (id == null) {
            if (response.error?.body?.status == 409) ProjectErrorType.FREE_PROJECT_LIMIT else ProjectErrorType.GENERIC
        } else null
        return InspirationCategoriesResult(id, errorType, error)
    }

    suspend fun generateAvatar(
        type: Int,
        prompt: String,
        characterId: String?,
        gender: String,
        clothing: String,
        seed: Long,
        strength: Int?,
        imageUrl: String
    ): InspirationCategoriesResult {
        val body = WelraTroGenerateRequest(type, prompt, characterId, gender, clothing, seed, strength, imageUrl)
        val response = withContext(welraTroApi.dispatchers.io()) { welraTroApi(body).invoke() }
        val result = response.data?.let { WelraTroGenerationModel(it.hash, it.projectId) }
        val error = response.error?.message?.text ?: response.exception?.message
        // GENERIC only when no data came back, regardless of whether an error text is present.
        val errorType = ProjectErrorType.GENERIC.takeIf { result == null }
        return InspirationCategoriesResult(result, errorType, error)
    }

    /**
     * Returns null when the response has no data. Otherwise each DTO is mapped, with missing URLs
     * turned into empty strings.
     */
    suspend fun fetchAvatars(): List<WelraTroModel>? {
        val response = withContext(welraTroApi.dispatchers.io()) { welraTroApi.avatars().invoke() }
        val data = response.data ?: return null
        return data.map { dto ->
            WelraTroModel(
                id = dto.id,
                order = dto.order ?: 0,
                gender = WelraTroGender.entries.firstOrNull { it.name.equals(dto.gender, ignoreCase = true) }
                    ?: WelraTroGender.UNKNOWN,
                portraitUrl = dto.portraitUrl.orEmpty(),
                landscapeUrl = dto.landscapeUrl.orEmpty(),
                squareUrl = dto.squareUrl.orEmpty(),
                portraitThumbnail = dto.portraitThumbnail.orEmpty(),
                landscapeThumbnail = dto.landscapeThumbnail.orEmpty(),
                squareThumbnail = dto.squareThumbnail.orEmpty()
            )
        }.sortedBy { it.order }
    }

    suspend fun fetchProjectInfo(projectId: Long): WelraTroProjectInfoModel? {
        val response = withContext(welraTroApi.dispatchers.io()) { welraTroApi(projectId).invoke() }
        val data = response.data ?: return null
        // Any status other than exactly "completed" or "failed", null included, is reported as in
        // progress.
        val streamKind = when (data.status) {
            "completed" -> StreamKind.COMPLETED
            "failed" -> StreamKind.FAILED
            else -> StreamKind.IN_PROGRESS
        }
        val items = (data.mediaItems ?: emptyList()).map { it.toEditorItem() }
        return WelraTroProjectInfoModel(status = streamKind, mediaItems = items)
    }

    /**
     * Returns false for an empty list or when the project cannot be read. Otherwise it returns
     * whether the patch succeeded.
     */
    suspend fun appendClips(
        projectId: Long,
        added: List<WelraTroAddedMediaModel>
    ): Boolean = mutex.withLock {
        if (added.isEmpty()) return@withLock false
        val root = (withContext(projectApi.dispatchers.io()) { projectApi.get(projectId).invoke() })
            .data ?: return@withLock false
        // A missing or non-array mediaItems value is treated as an empty timeline.
        val current = root["mediaItems"] as? JsonArray ?: JsonArray(emptyList())
        // New clips start where the latest existing clip ends.
        var cursor = current.maxOfOrNull { item ->
            val obj = item as? JsonObject ?: return@maxOfOrNull 0.0
            val start = (obj["startTime"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
            val duration = (obj["duration"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
            start + duration
        } ?: 0.0
        // Durations below 1 are raised to 1. Each clip is placed at the cursor, which then
        // advances, so the clips sit end to end. Starting at cursor 8.5, durations 4 and 0 give
        // startTimes 8.5 and 12.5 with durations 4 and 1.
        val newItems = added.map { item ->
            val duration = max(1, item.durationSeconds)
            buildJsonObject {
                put("id", newRandomId())
                put("assetId", item.assetId.toString())
                put("type", "welraTro")
                put("width", item.width)
                put("height", item.height)
                put("duration", duration)
                put("startTime", cursor)
                put("zIndex", 0)
                put("rotation", 0)
                put("coordinates", buildJsonObject { put("x", 0); put("y", 0) })
                put("meta", buildJsonObject {
                    put("path", item.url)
                    put("previewPath", item.url)
                    put("status", "ok")
                    put("originalWidth", item.width)
                    put("originalHeight", item.height)
                    put("originalDuration", duration)
                    put("trimStart", 0)
                    put("volume", 100)
                })
            }.also { cursor += duration }
        }
        // The canvas size is taken from the last added clip only when the timeline was empty.
        // Otherwise null lets patchProjectData keep the stored size.
        val empty = current.isEmpty()
        val last = added.last()
        patchProjectData(
            projectId,
            root,
            JsonArray(current + newItems),
            width = if (empty) last.width else null,
            height = if (empty) last.height else null
        )
    }

    /**
     * Has two modes. With an assetKey, every existing item whose assetId string equals the key is
     * updated in place. Without one, a new clip is appended at the end of the timeline. If no item
     * matches the key, nothing is added, but the patch is still sent.
     */
    suspend fun addAvatarClip(
        projectId: Long,
        assetId: Long,
        assetKey: String?,
        path: String,
        size: AvatarSize,
        duration: Int
    ): Boolean = mutex.withLock {
        val root = (withContext(projectApi.dispatchers.io()) { projectApi.get(projectId).invoke() })
            .data ?: return@withLock false
        val (width, height) = canvasSizeFor(size)
        // Durations of 0 or less become 1, both on the clip and in meta.originalDuration.
        val safeDuration = max(1, duration)
        val meta = buildJsonObject {
            put("path", path)
            put("status", "pending")
            put("originalWidth", width)
            put("originalHeight", height)
            put("originalDuration", safeDuration)
            put("trimStart", 0)
        }
        val current = root["mediaItems"] as? JsonArray ?: JsonArray(emptyList())
        val updated = if (assetKey != null) {
            current.map { item ->
                val obj = item as? JsonObject
                val itemKey = (obj?.get("assetId") as? JsonPrimitive)?.contentOrNull
                if (obj != null && itemKey == assetKey) {
                    // Map addition overrides only the listed keys. The item's id, startTime,
                    // zIndex, rotation and coordinates survive, and its meta is replaced whole by
                    // the pending one.
                    JsonObject(obj + mapOf(
                        "assetId" to JsonPrimitive(assetId.toString()),
                        "type" to JsonPrimitive("welraTro"),
                        "width" to JsonPrimitive(width),
                        "height" to JsonPrimitive(height),
                        "duration" to JsonPrimitive(safeDuration),
                        "meta" to meta
                    ))
                } else item
            }
        } else {
            // Same end-of-timeline rule as in appendClips: the latest start plus duration, or 0
            // for an empty or unreadable list.
            val cursor = current.maxOfOrNull { item ->
                val obj = item as? JsonObject ?: return@maxOfOrNull 0.0
                val start = (obj["startTime"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
                val dur = (obj["duration"] as? JsonPrimitive)?.doubleOrNull ?: return@maxOfOrNull 0.0
                start + dur
            } ?: 0.0
            current + buildJsonObject {
                put("id", newRandomId())
                put("assetId", assetId.toString())
                put("type", "welraTro")
                put("width", width)
                put("height", height)
                put("duration", safeDuration)
                put("startTime", cursor)
                put("zIndex", 0)
                put("rotation", 0)
                put("coordinates", buildJsonObject { put("x", 0); put("y", 0) })
                put("meta", meta)
            }
        }
        // No width or height is passed, so the project's stored canvas size is kept.
        patchProjectData(projectId, root, JsonArray(updated))
    }

    /**
     * Drops existing clips whose asset is among [added] but not in [keepIds],
     * then appends [added] clips above all remaining ones.
     */
    suspend fun removeAvatarClips(
        projectId: Long,
        keepIds: Set<String>,
        added: List<WelraTroMediaItemModel>
    ): Boolean = mutex.withLock {
        if (added.isEmpty()) return@withLock false
        val root = (withContext(projectApi.dispatchers.io()) { projectApi.get(projectId).invoke() })
            .data ?: return@withLock false
        // Assets being added minus the ones to keep. For example, added assets {a, b} with keepIds
        // {b} remove existing items whose assetId is a. Then both added clips are appended.
        val removedIds = added.map { it.assetId }.toSet() - keepIds
        val current = (root["mediaItems"] as? JsonArray ?: JsonArray(emptyList()))
            .filterNot { item ->
                val assetId = ((item as? JsonObject)?.get("assetId") as? JsonPrimitive)?.contentOrNull
                // Items with a missing or empty assetId are never removed.
                assetId != null && assetId.isNotEmpty() && removedIds.contains(assetId)
            }
        // One above the highest integer zIndex left, or 0 when none has one. For example,
        // remaining zIndexes 0 and 2 give 3. All inserted clips share this value.
        val zIndex = (current.mapNotNull { ((it as? JsonObject)
            ?.get("zIndex") as? JsonPrimitive)?.intOrNull }.maxOrNull() ?: -1) + 1
        val inserted = added.map { clip -> clip.toJsonClip(zIndex) }
        patchProjectData(projectId, root, JsonArray(current + inserted))
    }

    /**
     * Unlike the other editors, it does not read the project first. The caller's list replaces
     * mediaItems, multilineAudios is sent empty, and the background is the default. Success means
     * the response has no error.
     */
    suspend fun patchTimeline(
        projectId: Long,
        mediaItems: List<JsonObject>,
        canvasWidth: Int,
        canvasHeight: Int
    ): Boolean = mutex.withLock {
        val body = PatchProjectDataRequestBody(mediaItems, emptyList(), DEFAULT_BACKGROUND, canvasWidth, canvasHeight)
        val response = withContext(projectApi.dispatchers.io()) { projectApi.patchById(projectId, body).invoke() }
        response.error == null
    }

    /**
     * Precedence for each canvas dimension: the explicit argument, then the stored non-null value,
     * then the default. With width null and no stored defaultWidth, 1920 is sent. The caller must
     * already hold the mutex, which this method does not take.
     */
    private suspend fun patchProjectData(
        projectId: Long,
        root: JsonObject,
        mediaItems: JsonArray,
        width: Int? = null,
        height: Int? = null
    ): Boolean {
        val body = buildJsonObject {
            put("mediaItems", mediaItems)
            put("multilineAudios", root.requiredElement("multilineAudios") ?: JsonArray(emptyList()))
            put("backgroundColor", root.requiredElement("backgroundColor") ?: JsonPrimitive(DEFAULT_BACKGROUND))
            put("defaultWidth", width?.let { JsonPrimitive(it) } ?: root.requiredElement("defaultWidth") ?: JsonPrimitive(DEFAULT_WIDTH))
            put("defaultHeight", height?.let { JsonPrimitive(it) } ?: root.requiredElement("defaultHeight") ?: JsonPrimitive(DEFAULT_HEIGHT))
        }
        val response = withContext(projectApi.dispatchers.io()) { projectApi.patchProjectData(projectId, body).invoke() }
        return response.error == null
    }

    /**
     * Vertical gives 1080 by 1920 and horizontal gives 1920 by 1080, as width to height.
     */
    private fun canvasSizeFor(size: AvatarSize) = when (size) {
        AvatarSize.VERTICAL -> 1080 to 1920
        AvatarSize.HORIZONTAL -> 1920 to 1080
    }

    /**
     * A random UUID with its dashes removed, leaving 32 hex characters.
     */
    private fun newRandomId() = UUID.randomUUID().toString().replace("-", "")

    /**
     * The given zIndex replaces the clip's own. Fractional positions, sizes, rotation and
     * trimStart are rounded to the nearest integer. Durations are rounded up and kept at least 1,
     * so 2.1 becomes 3 and 0.0 becomes 1.
     */
    private fun WelraTroMediaItemModel.toJsonClip(zIndex: Int) = buildJsonObject {
        put("id", id)
        put("assetId", assetId)
        put("type", type)
        put("width", width.roundToInt())
        put("height", height.roundToInt())
        put("duration", max(1, ceil(duration).toInt()))
        put("startTime", startTime.roundToInt())
        put("zIndex", zIndex)
        put("rotation", rotation.roundToInt())
        put("coordinates", buildJsonObject {
            put("x", positionX.roundToInt())
            put("y", positionY.roundToInt())
        })
        put("meta", buildJsonObject {
            put("path", path)
            put("previewPath", previewPath)
            put("status", status)
            put("originalWidth", originalWidth)
            put("originalHeight", originalHeight)
            put("originalDuration", max(1, ceil(originalDuration).toInt()))
            put("trimStart", trimStart.roundToInt())
            put("volume", volume)
        })
    }

    /**
     * Treats an explicit JSON null like a missing key, so the defaults in patchProjectData apply
     * to both.
     */
    private fun JsonObject.requiredElement(key: String): JsonElement? = this[key]?.takeIf { it !is JsonNull }

    /**
     * Shared by the four public write methods. A Mutex is not reentrant, so none of them may call
     * another while holding it.
     */
    private val mutex = Mutex()

    /**
     * The defaults describe a 1920 by 1080 landscape canvas on black, used when the project lacks
     * these fields.
     */
    companion object {
        private const val DEFAULT_HEIGHT = 1080
        private const val DEFAULT_WIDTH = 1920
        private const val DEFAULT_BACKGROUND = "#000000"
    }
}
