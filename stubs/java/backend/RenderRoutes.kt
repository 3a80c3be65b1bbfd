/*
 * Part of the backend stand-in (see LocalBackend): what stands for the render farm of template projects
 * (v1/projects/{id}/render, the call the template editor's render request makes). It is plain: it
 * renders the project's editor data in the asked quality (the frame height: 480 the free quality, 720,
 * 1080, 2160) as a placeholder MP4 as long as the project's scenes, reporting its progress through the
 * socket (`event`s a RenderStatusDto reads: preparing, rending at 25, 50 and 75 percent, rended with the
 * video's address) and
 * keeping the finished render in the project's renders (My videos lists it). A project already being
 * rendered is refused (403), as a parallel render.
 */
package backend

import java.time.Instant

class RenderRoutes(private val store: BackendStore, private val socket: SocketHub) {

    private val rendering = java.util.Collections.synchronizedSet(HashSet<Any?>())

    private fun key(height: Int) = when (height) {
        2160 -> "hd2160"
        1080 -> "hd1080"
        720 -> "hd720"
        else -> "free"
    }

    val routes = listOf(
        Route("POST", "v1/projects/{projectId}/render") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val project = store.find("projects", "id", call.param("projectId"))
            if (project == null || !BackendStore.same(project["userId"], user["id"])) return@Route Reply.error(404, "no such project")
            val height = (call.field("quality") as? Number)?.toInt() ?: call.field("quality")?.toString()?.toIntOrNull()
                ?: return@Route Reply.error(422, "a quality is required")
            val id = project["id"]
            if (!rendering.add(id)) return@Route Reply.error(403, "the project is being rendered")
            val data = project["data"] as? Map<*, *>
            val seconds = (data?.get("screens") as? List<*>).orEmpty()
                .filter { (it as? Map<*, *>)?.get("hidden") != true }
                .sumOf { ((it as? Map<*, *>)?.get("duration") as? Number)?.toDouble() ?: 0.0 }.coerceAtLeast(1.0)
            val width = height * 16 / 9
            val key = key(height)
            val file = "media/video/render-$id-$key.mp4?w=$width&h=$height&seconds=${seconds.toInt()}"
            val thumb = "media/image/render-$id-$key.png?w=${width / 4}&h=${height / 4}"
            fun status(percent: Int, state: String, extra: Map<String, Any?> = emptyMap()) =
                mapOf("projectId" to id, "quality" to height, "percent" to percent.toDouble(), "state" to state, "status" to state) + extra
            // A step every 200 ms: the start command, which waits while calls keep coming, sees it end.
            socket.emitLater(user["id"], status(0, "preparing"), 100)
            for (step in 1..3) socket.emitLater(user["id"], status(25 * step, "rending"), 100L + 200 * step)
            Thread {
                Thread.sleep(900)
                val url = fileUrl(call.root, file)
                synchronized(store) {
                    @Suppress("UNCHECKED_CAST")
                    val renders = (project["renders"] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { project["renders"] = it }
                    renders[key] = mapOf("date" to Instant.now().toString(), "url" to file)
                    project["status"] = "rendered"
                    project["updatedAt"] = Instant.now().toString()
                    rendering.remove(id)
                }
                socket.emit(user["id"], status(100, "rended", mapOf("previewVideoUrl" to url, "previewThumbUrl" to fileUrl(call.root, thumb))))
            }.apply { isDaemon = true }.start()
            Reply.ok(mapOf("projectId" to id, "quality" to height))
        },
    )
}
