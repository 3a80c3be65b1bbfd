/*
 * Part of the backend stand-in (see LocalBackend): what stands for the AI avatar generator
 * (v1/gen-ai/avatar*) and the AI video models the generators offer (v1/ai-video-components/models).
 * It is plain: it takes an avatar video of a picture (a public avatar's or the user's own upload) and
 * a voice (a speaker, or the user's own recording) if the user's AI video credits cover it (the quality's
 * credits a second, for as many seconds as the speech takes to say: one a twelve letters, plus one;
 * only code among the tests gives credits), tells the user's credits left and the video's progress
 * and completion through socket events, and hands back a placeholder MP4 of that length in the size
 * the aspect ratio and quality give.
 */
package backend

import java.util.UUID
import kotlin.math.ceil

class AvatarRoutes(private val store: BackendStore, private val socket: SocketHub) {

    /** Width and height for "9:16" or "16:9" at a quality (the short side). */
    private fun frame(aspectRatio: String?, quality: Int): Pair<Int, Int> {
        val long = (quality * 16 / 9) / 2 * 2
        return if (aspectRatio == "16:9") long to quality else quality to long
    }

    /** The seconds a speech takes to say, as the generator estimates them. */
    private fun seconds(text: String): Int {
        val trimmed = text.trim()
        return if (trimmed.isEmpty()) 0 else maxOf(1, ceil(trimmed.length / 12.0 + 1).toInt())
    }

    /** The credits a second of [quality] costs with the avatars' model, null for a quality it does not offer. */
    private fun creditPerSecond(quality: Int): Int? =
        store.list("videoModels").map { it.obj() }.firstOrNull { (it["origins"] as List<*>).contains("welratro") }
            ?.let { model -> (model["options"] as List<*>).flatMap { (it.obj()["qualities"] as List<*>) } }
            ?.map { it.obj() }?.firstOrNull { it["quality"].long() == quality.toLong() }?.get("credit").long()?.toInt()

    val routes = listOf(
        Route("GET", "v1/ai-video-components/models") { call ->
            val origin = call.query("origin")
            Reply.ok(store.list("videoModels").map { it.obj() }.filter { origin == null || (it["origins"] as List<*>).contains(origin) })
        },
        Route("GET", "v1/gen-ai/avatars") { call ->
            Reply.ok(store.list("avatars").map { absolute(it, call.root) })
        },
        // The free avatar video of a new account: none is offered here.
        Route("GET", "v1/gen-ai/avatar/giftChecker") { call ->
            store.user(call) ?: return@Route Reply.error(401, "not signed in")
            Reply.ok(mapOf("isAccessible" to false, "accessibleDuration" to 0))
        },
        Route("POST", "v1/gen-ai/generate-avatar") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val text = body["text"]?.toString().orEmpty()
            val imageUrl = body["imageUrl"]?.toString().orEmpty()
            if (text.isBlank() || imageUrl.isBlank()) return@Route Reply.error(422, "an image and a text are required")
            // The voice: a speaker of the voice library, or the user's own recording (refAudio, an uploaded file).
            if (body["speakerId"] == null && body["refAudio"]?.toString().isNullOrBlank()) return@Route Reply.error(422, "a speaker or a voice recording is required")
            val quality = body["quality"].long()?.toInt() ?: return@Route Reply.error(422, "a quality is required")
            val perSecond = creditPerSecond(quality) ?: return@Route Reply.error(422, "no such quality")
            val seconds = seconds(text)
            val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
            val left = (credits["ai-video"] as? Number)?.toDouble() ?: 0.0
            if (left < perSecond * seconds) return@Route Reply.error(402, "not enough credits")
            credits["ai-video"] = left - perSecond * seconds
            socket.emit(user["id"], mapOf("type" to "credits", "availableCredits" to credits["ai-video"], "userId" to user["id"], "feature" to "ai-video"))
            val id = store.nextId("avatarProjects")
            val hash = UUID.randomUUID().toString()
            val project = linkedMapOf<String, Any?>(
                "id" to id, "userId" to user["id"], "hash" to hash, "status" to "processing", "text" to text, "imageUrl" to imageUrl,
                "speakerId" to body["speakerId"], "refAudio" to body["refAudio"], "sourceProjectId" to body["sourceProjectId"], "source" to body["source"], "mediaItems" to null,
            )
            store.list("avatarProjects").add(project)
            socket.emitLater(user["id"], mapOf("type" to "welratro", "state" to "processing", "hash" to hash, "projectId" to id), 200)
            Thread {
                Thread.sleep(800)
                val (w, h) = frame(body["aspectRatio"]?.toString(), quality)
                val file = "media/video/avatar-$id.mp4?w=$w&h=$h&seconds=$seconds"
                val items = listOf(linkedMapOf<String, Any?>(
                    "id" to UUID.randomUUID().toString(), "assetId" to "avatar-$id", "type" to "video", "duration" to seconds.toDouble(),
                    "startTime" to 0.0, "zIndex" to 0, "width" to w.toDouble(), "height" to h.toDouble(), "rotation" to 0.0,
                    "coordinates" to mapOf("x" to 0.0, "y" to 0.0),
                    "meta" to mapOf("path" to file, "previewPath" to "media/image/avatar-$id.png?w=$w&h=$h", "status" to "ok",
                        "originalWidth" to w, "originalHeight" to h, "originalDuration" to seconds.toDouble(), "trimStart" to 0.0, "volume" to 100),
                ))
                synchronized(store) {
                    project["mediaItems"] = items
                    project["status"] = "completed"
                }
                socket.emit(user["id"], absolute(mapOf("type" to "welratro", "state" to "finished", "hash" to hash, "projectId" to id, "mediaItems" to items), call.root))
            }.apply { isDaemon = true }.start()
            Reply.ok(mapOf("hash" to hash, "projectId" to id))
        },
        Route("GET", "v1/gen-ai/avatar/{avatarProjectId}") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val project = store.find("avatarProjects", "id", call.param("avatarProjectId"))
            if (project == null || !BackendStore.same(project["userId"], user["id"])) return@Route Reply.error(404, "no such avatar project")
            Reply.ok(absolute(mapOf("status" to project["status"], "projectId" to project["id"], "mediaItems" to project["mediaItems"]), call.root))
        },
    )
}
