/*
 * Part of the backend stand-in (see LocalBackend): what stands for the AI video generator from a topic
 * or a script (v1/recommended). It is plain: it hands out the recommended topics the data holds, reads a
 * prompt into scenes (one a sentence, at most six; a video of images needs one AI image a scene), and
 * takes a video when the user's credits cover it (credits["ai-video"], one a second of its length, five
 * seconds a scene; with AI images also credits["ai-image"], the model's cost an image; only code among the tests
 * gives credits). It then reports the generation on the socket as the app's MivoViaHashDto reads it
 * ({ai_video_hash, state, projectId}: preparing, rending, rended) and makes the user a project named
 * after the prompt with a placeholder MP4 render of that length in the asked aspect ratio.
 */
package backend

import java.time.Instant

class RecommendedRoutes(private val store: BackendStore, private val socket: SocketHub) {

    /** The scenes a prompt makes: one a sentence, at least one, at most six. */
    private fun scenes(prompt: String) =
        prompt.split('.', '!', '?', '\n').count { it.isNotBlank() }.coerceIn(1, 6)

    private fun charge(user: MutableMap<String, Any?>, costs: Map<String, Int>): Boolean {
        val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
        if (costs.any { (feature, cost) -> ((credits[feature] as? Number)?.toDouble() ?: 0.0) < cost }) return false
        costs.forEach { (feature, cost) -> credits[feature] = (credits[feature] as Number).toDouble() - cost }
        return true
    }

    private fun frame(aspectRatio: String?) = when (aspectRatio?.lowercase()) {
        "9:16", "portrait", "vertical" -> 720 to 1280
        "1:1", "square" -> 720 to 720
        else -> 1280 to 720
    }

    /** Starts the generation of [title]'s video of [seconds]: its events on the socket, then the user's project. */
    private fun generate(user: Map<String, Any?>, title: String, seconds: Int, aspectRatio: String?): String {
        val hash = java.util.UUID.randomUUID().toString()
        val generation = linkedMapOf<String, Any?>("hash" to hash, "userId" to user["id"], "title" to title, "projectId" to null)
        store.list("videoGenerations").add(generation)
        val (w, h) = frame(aspectRatio)
        Thread {
            Thread.sleep(300)
            socket.emit(user["id"], mapOf("ai_video_hash" to hash, "state" to "preparing", "projectId" to null))
            Thread.sleep(300)
            socket.emit(user["id"], mapOf("ai_video_hash" to hash, "state" to "rending", "projectId" to null))
            Thread.sleep(300)
            val now = Instant.now().toString()
            val projectId = synchronized(store) {
                val id = store.nextId("projects")
                store.list("projects").add(
                    linkedMapOf<String, Any?>(
                        "id" to id, "uid" to java.util.UUID.randomUUID().toString(), "userId" to user["id"],
                        "templateId" to 0, "templateThumbnail" to "media/image/ai-video-$id.png?w=320&h=180", "title" to title.take(60),
                        "customTitle" to null, "status" to "rendered", "privacy" to user["privacy"], "api" to false, "createdAt" to now,
                        "updatedAt" to now, "userImpactedDate" to now, "isPremium" to false, "product" to "ai-video", "source" to "ai-video",
                        "aspectRatio" to (aspectRatio ?: "16:9"), "thumbnail" to "media/image/ai-video-$id.png?w=320&h=180", "projectThumbnail" to null,
                        "renders" to linkedMapOf<String, Any?>("hd720" to mapOf("date" to now, "url" to "media/video/ai-video-$id.mp4?w=$w&h=$h&seconds=$seconds")),
                    ),
                )
                generation["projectId"] = id
                id
            }
            socket.emit(user["id"], mapOf("ai_video_hash" to hash, "state" to "rended", "projectId" to projectId))
        }.apply { isDaemon = true }.start()
        return hash
    }

    val routes = listOf(
        Route("GET", "v1/recommended/topics") { call ->
            val language = call.query("language")
            Reply.ok(store.list("recommendedTopics").map { t -> t.obj().let { mapOf("id" to it["id"], "topic" to localized(it["topic"], language)) } })
        },
        // The prompt read into scenes: how many AI images a video of images of it needs.
        Route("POST", "v1/recommended/preprocess-prompt") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val prompt = body["prompt"]?.toString().orEmpty()
            if (prompt.isBlank()) return@Route Reply.error(422, "a prompt is required")
            val id = store.nextId("preprocessedPrompts")
            val images = scenes(prompt)
            store.list("preprocessedPrompts").add(
                linkedMapOf<String, Any?>("id" to id, "userId" to user["id"], "prompt" to prompt, "aspectRatio" to body["aspectRatio"], "requiredImagesCount" to images),
            )
            Reply.ok(mapOf("id" to id, "requiredImagesCount" to images))
        },
        // A video of the prompt (a topic or a script), five seconds a scene.
        Route("POST", "v1/recommended/script-to-project") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val prompt = body["prompt"]?.toString().orEmpty()
            if (prompt.isBlank()) return@Route Reply.error(422, "a prompt is required")
            val seconds = scenes(prompt) * 5
            if (!charge(user, mapOf("ai-video" to seconds))) return@Route Reply.error(403, "not enough credits")
            Reply.ok(mapOf("mivoViaHash" to generate(user, prompt, seconds, body["aspectRatio"]?.toString())))
        },
        // A video of a preprocessed prompt with an AI image a scene, of the asked model and style.
        Route("POST", "v1/recommended/generate-template-project") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val prompt = store.find("preprocessedPrompts", "id", body["id"])
            if (prompt == null || !BackendStore.same(prompt["userId"], user["id"])) return@Route Reply.error(404, "no such prompt")
            val images = (prompt["requiredImagesCount"] as Number).toInt()
            val cost = (store.find("aiImageModels", "code", body["model"])?.get("cost") as? Number)?.toInt() ?: 1
            if (!charge(user, mapOf("ai-video" to images * 5, "ai-image" to images * cost))) return@Route Reply.error(403, "not enough credits")
            Reply.ok(mapOf("mivoViaHash" to generate(user, prompt["prompt"].toString(), images * 5, prompt["aspectRatio"]?.toString())))
        },
    )
}
