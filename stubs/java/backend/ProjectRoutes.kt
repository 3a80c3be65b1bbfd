/*
 * Part of the backend stand-in (see LocalBackend): the signed-in user's projects. A template project is
 * made from a template the store holds, a video (timeline) project from a name; both are kept in
 * memory, listed (My videos), renamed, duplicated and deleted; their editor data (v5/project-data,
 * video-projects-data) is whatever the app last sent, stored and read back, and so is an uploaded
 * thumbnail (served under files/uploads/).
 */
package backend

import java.time.Instant

class ProjectRoutes(private val store: BackendStore) {

    private fun own(call: Call, block: (MutableMap<String, Any?>, MutableMap<String, Any?>) -> Reply): Reply {
        val user = store.user(call) ?: return Reply.error(401, "not signed in")
        val project = store.find("projects", "id", call.param("projectId"))
        // A project owned by another user answers 404, exactly as a missing one does.
        if (project == null || !BackendStore.same(project["userId"], user["id"])) return Reply.error(404, "no such project")
        return block(user, project)
    }

    private fun touch(project: MutableMap<String, Any?>) {
        val now = Instant.now().toString()
        project["updatedAt"] = now
        project["userImpactedDate"] = now
    }

    private fun copyOf(project: Map<String, Any?>, title: String): MutableMap<String, Any?> {
        val copy = LinkedHashMap(project)
        // The editor data is copied through a JSON round trip, so later edits to the copy's nested
        // maps leave the original untouched; renders start empty, so the copy shows as not
        // rendered.
        copy["data"] = project["data"]?.let { parseJson(toJson(it)) }
        copy["renders"] = LinkedHashMap<String, Any?>()
        copy["id"] = store.nextId("projects")
        copy["uid"] = java.util.UUID.randomUUID().toString()
        copy["customTitle"] = "$title (copy)"
        copy["createdAt"] = Instant.now().toString()
        touch(copy)
        store.list("projects").add(copy)
        return copy
    }

    /** A video project as the timeline editor's DTOs read it (snake_case times). */
    private fun videoView(p: Map<String, Any?>, call: Call) = absolute(mapOf(
        "id" to p["id"], "uid" to p["uid"], "name" to (p["customTitle"] ?: p["title"]), "status" to p["status"], "state" to p["status"],
        "privacy" to p["privacy"], "width" to (p["data"] as? Map<*, *>)?.get("defaultWidth"), "height" to (p["data"] as? Map<*, *>)?.get("defaultHeight"),
        "thumbnail" to p["thumbnail"], "created_at" to p["createdAt"], "updated_at" to p["updatedAt"],
    ), call.root)

    /** The file part of a multipart body (the first part with a filename), or null. */
    private fun filePart(call: Call): ByteArray? {
        val boundary = call.contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(call.body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) continue
            // Only the first part whose headers name a filename is taken. ISO-8859-1 maps each
            // byte to one char and back, so binary file bytes survive the string split.
            return part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    /** The qualities rendered so far, best first: what the render stand-in left in "renders". */
    private fun qualities(project: Map<String, Any?>) =
        listOf("hd2160", "hd1080", "hd720", "hd360", "free").filter { (project["renders"] as? Map<*, *>)?.get(it) != null }

    /** A project as My videos (CloudProjectDto) and the project screens (MyVideosData) read it. */
    private fun view(project: Map<String, Any?>, call: Call): Map<String, Any?> {
        val out = LinkedHashMap(project)
        out.remove("data")
        val renders = (project["renders"] as? Map<*, *>).orEmpty()
        out["renders"] = listOf("free", "hd1080", "hd360", "hd720", "hd2160").associateWith { renders[it] }
        out["renderedQualities"] = listOf("free", "hd1080", "hd360", "hd720", "hd2160").associateWith { q -> q.takeIf { renders[q] != null } }
        out["renderedQualitiesOrder"] = qualities(project)
        out["quality"] = qualities(project).firstOrNull()
        return out.mapValues { absolute(it.value, call.root) }
    }

    val routes = listOf(
        Route("POST", "v1/projects") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val template = store.find("templates", "id", call.field("templateId")) ?: return@Route Reply.error(404, "no such template")
            val now = Instant.now().toString()
            val project = linkedMapOf<String, Any?>(
                "id" to store.nextId("projects"), "uid" to java.util.UUID.randomUUID().toString(), "userId" to user["id"],
                "templateId" to template["id"], "title" to localized(template["title"], call.field("language")?.toString()),
                "customTitle" to null, "status" to "draft", "privacy" to user["privacy"], "api" to false,
                "createdAt" to now, "updatedAt" to now, "userImpactedDate" to now,
                "isPremium" to template["premium"], "templateMaxQuality" to template["maxQuality"],
                "templateThumbnail" to (template["thumbnailWidescreen"] as? Map<*, *>)?.get("filePath1xJpeg"),
                "projectThumbnail" to null, "thumbnail" to null, "product" to "template", "source" to call.field("source"),
                "aspectRatio" to template["aspectRatio"], "templateAspectRatio" to template["aspectRatio"],
                "templateThumbnailOriginalRatio" to template["aspectRatio"], "renders" to LinkedHashMap<String, Any?>(),
                // A copy of the template's editor data, so that the project's edits stay its own.
                "data" to template["projectData"]?.let { parseJson(toJson(it)) },
            )
            store.list("projects").add(project)
            Reply.ok(mapOf("projectId" to project["id"]))
        },
        // A template opened in the editor before any project is made from it: its editor data, no project id.
        Route("GET", "v1/projects/trial") { call ->
            val template = store.find("templates", "id", call.query("templateId")) ?: return@Route Reply.error(404, "no such template")
            val data = template["projectData"] ?: return@Route Reply.error(404, "the template has no editor data")
            Reply.ok(mapOf("data" to absolute(data, call.root), "projectId" to null))
        },
        // The user's HD exports (My exports of the Redwood editor's templates): each project rendered in
        // HD, its best render, newest first; of a template of categoryId and of screenCount scenes when asked.
        Route("GET", "v1/projects/hd") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val categoryId = call.query("categoryId")
            val screenCount = call.query("screenCount")?.toIntOrNull()
            val exports = store.list("projects").map { it.obj() }.filter { BackendStore.same(it["userId"], user["id"]) }
                .sortedByDescending { it["userImpactedDate"].toString() }
                .mapNotNull { project ->
                    val quality = qualities(project).firstOrNull { it.startsWith("hd") && it != "hd360" } ?: return@mapNotNull null
                    val template = store.find("templates", "id", project["templateId"])
                    if (categoryId != null && (template?.get("categoryIds") as? List<*>).orEmpty().none { BackendStore.same(it, categoryId) }) return@mapNotNull null
                    if (screenCount != null && screenCount > 0 && (template?.get("numberOfScreens") as? Number)?.toInt() != screenCount) return@mapNotNull null
                    val height = quality.removePrefix("hd").toInt()
                    val landscape = project["aspectRatio"].toString().let { it == "landscape" || it == "16:9" }
                    // For hd1080, landscape or 16:9 gives 1920 x 1080, square gives 1080 x 1080,
                    // and any other ratio gives 607 x 1080 (1080 * 9 / 16, truncated).
                    val width = if (landscape) height * 16 / 9 else if (project["aspectRatio"] == "square") height else height * 9 / 16
                    val url = ((project["renders"] as Map<*, *>)[quality] as? Map<*, *>)?.get("url")?.toString().orEmpty()
                    mapOf(
                        "id" to project["id"], "projectId" to project["id"],
                        "duration" to ((template?.get("duration") as? Number)?.toInt() ?: 0),
                        "fileName" to url.substringAfterLast('/').substringBefore('?'),
                        "thumbnailPath" to (project["thumbnail"] ?: project["templateThumbnail"] ?: ""),
                        "thumbnailVideo" to url, "filePath" to url, "width" to width, "height" to height, "quality" to height,
                    )
                }
            val offset = call.query("offset")?.toInt() ?: 0
            Reply.ok(absolute(exports.drop(offset).take(call.query("limit")?.toInt() ?: 20), call.root))
        },
        // Newest change first.
        Route("GET", "v1/projects/unified-projects") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val mine = store.list("projects").map { it.obj() }.filter { BackendStore.same(it["userId"], user["id"]) }
                .sortedByDescending { it["userImpactedDate"].toString() }
            val offset = call.query("offset")?.toInt() ?: 0
            Reply.ok(mine.drop(offset).take(call.query("limit")?.toInt() ?: 20).map { view(it, call) })
        },
        Route("GET", "v1/projects/{projectId}") { call -> own(call) { _, project -> Reply.ok(view(project, call)) } },
        Route("PATCH", "v1/projects/{projectId}") { call ->
            own(call) { _, project ->
                call.form["customTitle"]?.let { project["customTitle"] = it }
                call.form["privacy"]?.let { project["privacy"] = it }
                touch(project)
                Reply.ok(mapOf("projectId" to project["id"]))
            }
        },
        Route("DELETE", "v1/projects/{projectId}") { call ->
            own(call) { _, project ->
                store.list("projects").remove(project)
                Reply.ok(mapOf("projectId" to project["id"]))
            }
        },
        Route("POST", "v1/projects/{projectId}/duplicate") { call ->
            own(call) { _, project -> Reply.ok(mapOf("projectId" to copyOf(project, (project["customTitle"] ?: project["title"]).toString())["id"])) }
        },
        // The editor data with the project it belongs to (ParentData: {"data": {...}, "projectId": id}); the
        // files it names are served as placeholders.
        Route("GET", "v5/project-data/{projectId}") { call ->
            own(call) { _, project ->
                project["data"]?.let { Reply.ok(mapOf("data" to absolute(it, call.root), "projectId" to project["id"])) }
                    ?: Reply.error(404, "the project has no editor data")
            }
        },
        // The app sends the project's changed parts ({"data": {...}}); each key sent replaces the one stored.
        // The answer is the project's length: the sum of its screens' durations.
        Route("PATCH", "v5/project-data/{projectId}") { call ->
            own(call) { _, project ->
                val body = call.json as? Map<*, *> ?: return@own Reply.error(400, "a JSON object is required")
                val sent = body["data"] as? Map<*, *> ?: body
                // With no stored map, for example a project made from a template without editor
                // data, the sent keys start a new one.
                val data = (project["data"] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { project["data"] = it }
                for ((k, v) in sent) data[k.toString()] = v
                touch(project)
                // Screens without a numeric duration count as 0, so screens of 5, 7.5 and one with
                // no duration answer 12.5.
                val duration = (data["screens"] as? List<*>).orEmpty().sumOf { ((it as? Map<*, *>)?.get("duration") as? Number)?.toDouble() ?: 0.0 }
                Reply.ok(mapOf("projectId" to project["id"], "duration" to duration))
            }
        },
        // Video (timeline) projects.
        Route("POST", "video-projects") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val name = call.field("name")?.toString() ?: return@Route Reply.error(400, "name is required")
            val now = Instant.now().toString()
            val project = linkedMapOf<String, Any?>(
                "id" to store.nextId("projects"), "uid" to java.util.UUID.randomUUID().toString(), "userId" to user["id"],
                "templateId" to null, "title" to name, "customTitle" to null, "status" to "draft", "privacy" to user["privacy"],
                "createdAt" to now, "updatedAt" to now, "userImpactedDate" to now, "isPremium" to false, "thumbnail" to null,
                "product" to "video", "renders" to LinkedHashMap<String, Any?>(),
                "data" to linkedMapOf<String, Any?>("defaultWidth" to 1080, "defaultHeight" to 1920, "mediaItems" to ArrayList<Any?>(), "multilineAudios" to ArrayList<Any?>()),
            )
            store.list("projects").add(project)
            Reply.ok(mapOf("project" to mapOf("id" to project["id"])))
        },
        Route("DELETE", "video-projects") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val ids = (call.field("projectIds") as? List<*>).orEmpty()
            // Ids the user does not own, or that do not exist, are skipped without error, and the
            // reply is the same empty object either way.
            store.list("projects").removeAll { p ->
                p.obj().let { BackendStore.same(it["userId"], user["id"]) && ids.any { id -> BackendStore.same(id, it["id"]) } }
            }
            Reply.ok(emptyMap<String, Any?>())
        },
        Route("PATCH", "video-projects/{projectId}") { call ->
            own(call) { _, project ->
                call.field("name")?.let { project["customTitle"] = it.toString() }
                touch(project)
                Reply.ok(listOf(project["id"]))
            }
        },
        Route("POST", "video-projects/{projectId}/duplicate") { call ->
            own(call) { _, project ->
                val copy = copyOf(project, (project["customTitle"] ?: project["title"]).toString())
                // The editor's data names the project too (projectName): the copy's data takes the copy's name.
                (copy["data"] as? MutableMap<String, Any?>)?.takeIf { "projectName" in it }?.set("projectName", copy["customTitle"])
                Reply.ok(videoView(copy, call))
            }
        },
        Route("POST", "video-projects/{projectId}/thumbnail") { call ->
            own(call) { _, project ->
                val bytes = filePart(call) ?: return@own Reply.error(400, "a file part is required")
                val key = "vp-${project["id"]}-${java.util.UUID.randomUUID()}"
                store.map("uploads")[key] = bytes
                project["thumbnail"] = "media/uploads/$key"
                touch(project)
                Reply.ok(emptyMap<String, Any?>())
            }
        },
        Route("GET", "video-projects-data/{projectId}") { call ->
            own(call) { _, project -> Reply.ok(project["data"]) }
        },
        Route("PATCH", "video-projects-data/{projectId}") { call ->
            own(call) { _, project ->
                val sent = call.json as? Map<*, *> ?: return@own Reply.error(400, "a JSON object is required")
                val data = (project["data"] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { project["data"] = it }
                for ((k, v) in sent) data[k.toString()] = v
                touch(project)
                Reply.ok(emptyMap<String, Any?>())
            }
        },
    )
}
