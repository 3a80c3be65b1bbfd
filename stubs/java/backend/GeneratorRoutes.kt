/*
 * Part of the backend stand-in (see LocalBackend): what stands for the AI generators, video clips
 * (image or text to video) and images (text to image). It is plain: it takes a job if the user's
 * credits cover it (credits["ai-video"], the asked quality's credits a second of the model asked
 * for, one a second without a model; credits["ai-image"], one an image; the data
 * gives the demo user none, so only code among the tests gives credits), reports progress and
 * completion through socket events, and hands back a placeholder of the asked length and the size
 * the aspect ratio and quality give: an MP4 for a clip, a PNG for an image.
 */
package backend

import java.time.Instant

class GeneratorRoutes(private val store: BackendStore, private val socket: SocketHub) {

    /** Width and height for an aspect ratio such as "16:9" at a quality (the short side), both even. */
    private fun frame(aspectRatio: String?, quality: Int): Pair<Int, Int> {
        val parts = aspectRatio?.split(':', 'x', '/')?.mapNotNull { it.trim().toDoubleOrNull() }
        val ratio = if (parts != null && parts.size == 2 && parts[1] > 0) parts[0] / parts[1] else 16.0 / 9
        val even = { v: Double -> ((v / 2).toInt() * 2).coerceAtLeast(2) }
        return if (ratio >= 1) even(quality * ratio) to even(quality.toDouble()) else even(quality.toDouble()) to even(quality / ratio)
    }

    /** Takes [cost] from the user's credits of [feature]; false when they don't cover it. */
    private fun charge(user: MutableMap<String, Any?>, feature: String, cost: Int): Boolean {
        val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
        val left = (credits[feature] as? Number)?.toDouble() ?: 0.0
        if (left < cost) return false
        credits[feature] = left - cost
        return true
    }

    /** The credits a second [model] takes for a clip of [seconds] at [quality]; null when it makes none such. */
    private fun creditPerSecond(model: Map<String, Any?>, seconds: Int, quality: Int): Int? =
        (model["options"] as List<*>).map { it.obj() }.firstOrNull { it["duration"].long() == seconds.toLong() }
            ?.let { option -> (option["qualities"] as List<*>).map { it.obj() }.firstOrNull { it["quality"].long() == quality.toLong() } }
            ?.get("credit").long()?.toInt()

    private fun color(id: Long) = "%06x".format((id * 0x3f51b5).toInt() and 0x7f7f7f or 0x404040)

    /** An image project as the history (TextToImageHistoryItemDto) reads it. */
    private fun imageView(p: Map<String, Any?>, call: Call) = absolute(p - "userId", call.root)

    private fun mine(call: Call, userId: Any?) = store.list("videos").map { it.obj() }.filter { BackendStore.same(it["userId"], userId) }

    val routes = listOf(
        Route("POST", "videos") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val seconds = (body["videoDurationSeconds"] as? Number)?.toInt() ?: 5
            val quality = (body["quality"] as? Number)?.toInt() ?: 720
            // The model asked for, of the image-to-video models, must offer the length and quality asked.
            val model = body["videoModel"]?.let { name ->
                store.list("videoModels").map { it.obj() }.firstOrNull { it["model"] == name && "quaverio" in (it["origins"] as List<*>) }
                    ?: return@Route Reply.error(422, "no such video model")
            }
            val credit = if (model == null) 1 else creditPerSecond(model, seconds, quality)
                ?: return@Route Reply.error(422, "the model makes no clip of that length and quality")
            if (!charge(user, "ai-video", credit * seconds)) return@Route Reply.json(402, mapOf("data" to null, "message" to "not enough credits", "status" to 402, "code" to "INSUFFICIENT_CREDITS"))
            // The picture animated, the clip's first frame.
            val image = ((body["referenceMedias"] as? Map<*, *>)?.get("images") as? List<*>)?.firstNotNullOfOrNull { (it as? Map<*, *>)?.get("url")?.toString() }
            val (w, h) = frame(body["aspectRatio"]?.toString(), quality)
            val now = Instant.now().toString()
            val id = store.nextId("videos")
            val item = linkedMapOf<String, Any?>(
                "id" to id, "userId" to user["id"], "prompt" to body["prompt"], "videoModel" to body["videoModel"],
                "aspectRatio" to body["aspectRatio"], "quality" to quality, "videoDurationSeconds" to seconds.toDouble(),
                "width" to w.toDouble(), "height" to h.toDouble(), "type" to "video", "videoSource" to "generated",
                "origin" to ((body["meta"] as? Map<*, *>)?.get("origin") ?: "quaverio"), "projectId" to (body["meta"] as? Map<*, *>)?.get("projectId"),
                "imageUrl" to image, "externalVideoId" to null, "videoUrl" to null, "thumbnail" to null, "videoSizeBytes" to null,
                "failureReason" to null, "status" to "pending", "state" to "pending", "createdAt" to now, "updatedAt" to now,
                "referenceMedias" to body["referenceMedias"], "meta" to body["meta"],
            )
            store.list("videos").add(item)
            val color = color(id)
            val file = "media/video/generated-$id.mp4?w=$w&h=$h&seconds=$seconds&color=$color"
            socket.emitLater(user["id"], absolute(item + mapOf("status" to "processing", "state" to "processing"), call.root), 300)
            Thread {
                Thread.sleep(800)
                synchronized(store) {
                    item["status"] = "completed"
                    item["state"] = "finished"
                    item["videoUrl"] = file
                    item["thumbnail"] = "media/image/generated-$id.png?w=$w&h=$h&color=$color"
                    item["videoSizeBytes"] = Placeholders.mp4(w, h, seconds.toDouble(), color).size
                    item["updatedAt"] = Instant.now().toString()
                }
                socket.emit(user["id"], absolute(item, call.root))
            }.apply { isDaemon = true }.start()
            Reply.ok(absolute(item, call.root))
        },
        // The user's clips, newest first: by model and status, by origin (paged), or by project ids.
        Route("GET", "videos") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val projectIds = call.queryAll("projectIds[]")
            val list = mine(call, user["id"]).filter { v ->
                (call.query("model") == null || v["videoModel"] == call.query("model")) &&
                    (call.query("status") == null || v["status"] == call.query("status")) &&
                    (call.query("origins[0]") == null || v["origin"] == call.query("origins[0]")) &&
                    (projectIds.isEmpty() || projectIds.any { BackendStore.same(it, v["projectId"]) || BackendStore.same(it, v["id"]) })
            }.sortedByDescending { it["id"].long() }
            val offset = call.query("offset")?.toIntOrNull() ?: 0
            Reply.ok(list.drop(offset).take(call.query("limit")?.toIntOrNull() ?: 50).map { absolute(it, call.root) })
        },
        // One image for the prompt, of the asked model, style, aspect ratio and reference images; its
        // file comes in a socket event, with its project, when it is done. Credits that don't cover
        // it: 403 INSUFFICIENT_CREDITS.
        Route("POST", "image-generator/video-image") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val style = body["styleId"]?.let { store.find("aiImageStyles", "id", it) }
            if (!charge(user, "ai-image", 1)) {
                return@Route Reply.json(403, mapOf("data" to null, "message" to "not enough credits", "status" to 403, "code" to "INSUFFICIENT_CREDITS"))
            }
            val short = body["resolution"]?.toString()?.lowercase()?.let { if (it.startsWith("2")) 2048 else if (it.startsWith("4")) 4096 else 1024 } ?: 1024
            val (w, h) = frame(body["aspectRatio"]?.toString(), short)
            val projectId = store.nextId("imageProjects")
            val imageId = projectId * 10 + 1
            val now = Instant.now().toString()
            val image = linkedMapOf<String, Any?>("id" to imageId, "filePath" to null, "thumbnailPath" to null, "status" to "pending")
            val project = linkedMapOf<String, Any?>(
                "id" to projectId, "userId" to user["id"], "prompt" to body["prompt"], "width" to w.toDouble(), "height" to h.toDouble(),
                "model" to body["model"], "refImages" to body["refImages"], "styleId" to body["styleId"],
                "styleName" to style?.get("name"), "resolution" to body["resolution"], "aspectRatio" to body["aspectRatio"], "status" to "pending",
                "createdAt" to now, "updatedAt" to now, "images" to mutableListOf<Any?>(image), "message" to null,
                "meta" to mapOf("source" to body["source"]),
            )
            store.list("imageProjects").add(project)
            Thread {
                Thread.sleep(500)
                val file = "media/image/ai-image-$imageId.png?w=$w&h=$h&color=${color(imageId)}"
                synchronized(store) {
                    image["filePath"] = file
                    image["thumbnailPath"] = "media/image/ai-image-$imageId-thumb.png?w=${w / 4}&h=${h / 4}&color=${color(imageId)}"
                    image["status"] = "completed"
                    project["status"] = "completed"
                    project["updatedAt"] = Instant.now().toString()
                }
                socket.emit(user["id"], mapOf("imageId" to imageId, "filePath" to fileUrl(call.root, file), "error" to null, "width" to w.toDouble(), "height" to h.toDouble(), "projectId" to projectId))
            }.apply { isDaemon = true }.start()
            Reply.ok(mapOf("createdAiImageIds" to listOf(imageId), "createdAiImageProjectIds" to listOf(projectId), "projectId" to projectId))
        },
        // The user's image projects, newest first: paged, or by project ids.
        Route("GET", "image-generator/user-images") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val ids = call.queryAll("projectIds[]")
            val list = store.list("imageProjects").map { it.obj() }
                .filter { BackendStore.same(it["userId"], user["id"]) && (ids.isEmpty() || ids.any { id -> BackendStore.same(id, it["id"]) }) }
                .sortedByDescending { it["id"].long() }
            val page = list.drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 50)
            Reply.ok(mapOf("totalCount" to list.size, "imageProjects" to page.map { imageView(it, call) }))
        },
        Route("DELETE", "image-projects/{id}") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val removed = store.list("imageProjects").removeAll { p ->
                p.obj().let { BackendStore.same(it["id"], call.param("id")) && BackendStore.same(it["userId"], user["id"]) }
            }
            if (removed) Reply.ok(mapOf("id" to call.param("id").toLong())) else Reply.error(404, "no such image project")
        },
    )
}
