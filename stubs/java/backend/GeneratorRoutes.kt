/*
 * Part of the backend stand-in (see LocalBackend): what stands for the AI video generator (image or
 * text to video clip). It is plain: it takes the job if the user's credits cover it (one credit a
 * second, from credits["ai-video"]; the data gives the demo user none, so only code among the tests
 * gives credits), reports progress and completion through socket events carrying the item, and
 * hands back a placeholder MP4 of the asked length and the size the aspect ratio and quality give.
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

    private fun mine(call: Call, userId: Any?) = store.list("videos").map { it.obj() }.filter { BackendStore.same(it["userId"], userId) }

    val routes = listOf(
        Route("POST", "videos") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val body = call.json as? Map<*, *> ?: return@Route Reply.error(400, "a JSON object is required")
            val seconds = (body["videoDurationSeconds"] as? Number)?.toInt() ?: 5
            val credits = user.getOrPut("credits") { LinkedHashMap<String, Any?>() }.obj()
            val left = (credits["ai-video"] as? Number)?.toDouble() ?: 0.0
            if (left < seconds) return@Route Reply.error(402, "not enough credits")
            credits["ai-video"] = left - seconds
            val quality = (body["quality"] as? Number)?.toInt() ?: 720
            val (w, h) = frame(body["aspectRatio"]?.toString(), quality)
            val now = Instant.now().toString()
            val id = store.nextId("videos")
            val item = linkedMapOf<String, Any?>(
                "id" to id, "userId" to user["id"], "prompt" to body["prompt"], "videoModel" to body["videoModel"],
                "aspectRatio" to body["aspectRatio"], "quality" to quality, "videoDurationSeconds" to seconds.toDouble(),
                "width" to w.toDouble(), "height" to h.toDouble(), "type" to "video", "videoSource" to "generated",
                "origin" to ((body["meta"] as? Map<*, *>)?.get("origin") ?: "quaverio"), "projectId" to (body["meta"] as? Map<*, *>)?.get("projectId"),
                "imageUrl" to null, "externalVideoId" to null, "videoUrl" to null, "thumbnail" to null, "videoSizeBytes" to null,
                "failureReason" to null, "status" to "pending", "state" to "pending", "createdAt" to now, "updatedAt" to now,
                "referenceMedias" to body["referenceMedias"], "meta" to body["meta"],
            )
            store.list("videos").add(item)
            val color = "%06x".format((id * 0x3f51b5).toInt() and 0x7f7f7f or 0x404040)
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
    )
}
