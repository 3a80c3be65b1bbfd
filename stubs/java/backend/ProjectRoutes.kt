/*
 * Part of the backend stand-in (see LocalBackend): the signed-in user's template projects. A project is
 * made from a template the store holds, kept in memory, listed (My videos), renamed, duplicated and
 * deleted; its editor data (v5/project-data) is whatever the app last sent, stored and read back.
 */
package backend

import java.time.Instant

class ProjectRoutes(private val store: BackendStore) {

    private fun own(call: Call, block: (MutableMap<String, Any?>, MutableMap<String, Any?>) -> Reply): Reply {
        val user = store.user(call) ?: return Reply.error(401, "not signed in")
        val project = store.find("projects", "id", call.param("projectId"))
        if (project == null || !BackendStore.same(project["userId"], user["id"])) return Reply.error(404, "no such project")
        return block(user, project)
    }

    private fun touch(project: MutableMap<String, Any?>) {
        val now = Instant.now().toString()
        project["updatedAt"] = now
        project["userImpactedDate"] = now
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
                "data" to template["projectData"],
            )
            store.list("projects").add(project)
            Reply.ok(mapOf("projectId" to project["id"]))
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
            own(call) { _, project ->
                val copy = LinkedHashMap(project)
                copy["id"] = store.nextId("projects")
                copy["uid"] = java.util.UUID.randomUUID().toString()
                copy["customTitle"] = (project["customTitle"] ?: project["title"]).toString() + " (copy)"
                copy["createdAt"] = Instant.now().toString()
                touch(copy)
                store.list("projects").add(copy)
                Reply.ok(mapOf("projectId" to copy["id"]))
            }
        },
        Route("GET", "v5/project-data/{projectId}") { call ->
            own(call) { _, project -> project["data"]?.let { Reply.ok(it) } ?: Reply.error(404, "the project has no editor data") }
        },
        // The app sends the project's changed parts ({"data": {...}}); each key sent replaces the one stored.
        // The answer is the project's length: the sum of its screens' durations.
        Route("PATCH", "v5/project-data/{projectId}") { call ->
            own(call) { _, project ->
                val body = call.json as? Map<*, *> ?: return@own Reply.error(400, "a JSON object is required")
                val sent = body["data"] as? Map<*, *> ?: body
                val data = (project["data"] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { project["data"] = it }
                for ((k, v) in sent) data[k.toString()] = v
                touch(project)
                val duration = (data["screens"] as? List<*>).orEmpty().sumOf { ((it as? Map<*, *>)?.get("duration") as? Number)?.toDouble() ?: 0.0 }
                Reply.ok(mapOf("projectId" to project["id"], "duration" to duration))
            }
        },
    )
}
