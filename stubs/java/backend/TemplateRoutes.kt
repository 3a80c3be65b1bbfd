/*
 * Part of the backend stand-in (see LocalBackend): video templates, their categories, search, ratings
 * and the signed-in user's favorites, answered from data/templates.json and what the app sends. Files
 * the data names as "media/..." are served by this server (plain placeholders, see Placeholders).
 */
package backend

import java.time.Instant

class TemplateRoutes(private val store: BackendStore) {

    private fun templates() = store.list("templates").map { it.obj() }

    private fun favorites(call: Call): MutableList<Any?>? =
        store.user(call)?.getOrPut("favorites") { ArrayList<Any?>() }?.list()

    /** A template as the app's TemplateDto reads it: texts in the caller's language, the caller's favorite flag, absolute file URLs. */
    private fun view(template: Map<String, Any?>, call: Call): Map<String, Any?> {
        val language = call.query("language")
        val out = LinkedHashMap<String, Any?>()
        for ((key, value) in template) {
            if (key == "categoryIds" || key == "ratings") continue
            out[key] = absolute(if (key == "title" || key == "description") localized(value, language) else value, call.root)
        }
        out["favorite"] = favorites(call)?.any { BackendStore.same(it, template["id"]) } ?: false
        return out
    }

    private fun inCategory(template: Map<String, Any?>, categoryId: Any?) =
        (template["categoryIds"] as? List<*>).orEmpty().any { BackendStore.same(it, categoryId) }

    private fun page(list: List<Map<String, Any?>>, call: Call, defaultLimit: Int = 20): List<Map<String, Any?>> {
        val offset = call.query("offset")?.toInt() ?: 0
        val limit = call.query("limit")?.toInt() ?: defaultLimit
        return list.drop(offset).take(limit)
    }

    private fun rating(template: Map<String, Any?>, userId: Any?): Map<String, Any?> {
        val ratings = (template["ratings"] as? List<*>).orEmpty().map { it.obj() }
        val mine = ratings.firstOrNull { BackendStore.same(it["userId"], userId) }
        return mapOf(
            "favorite" to null, "featuredReview" to null, "review" to null,
            "rating" to if (ratings.isEmpty()) null else mapOf(
                "averageRating" to ratings.sumOf { (it["rating"] as Number).toDouble() } / ratings.size,
                "ratings" to ratings.size, "templateId" to template["id"],
            ),
            "userRating" to mine,
        )
    }

    val routes = listOf(
        // Each asked category with its templates (ordered by "order", highest first), paged per category.
        Route("GET", "v1/templates/templates-by-categories") { call ->
            val ids = call.queryAll("categoryIds").flatMap { it.split(',') }.filter { it.isNotBlank() }
            val screens = call.query("screenCount")?.toInt()
            Reply.ok(ids.mapNotNull { id ->
                val category = store.find("categories", "id", id) ?: return@mapNotNull null
                val list = templates().filter { inCategory(it, id) && (screens == null || it["numberOfScreens"].long() == screens.toLong()) }
                    .sortedByDescending { it["order"].long() ?: 0L }
                mapOf(
                    "categoryId" to category["id"],
                    "categoryName" to localized(category["name"], call.query("language")),
                    "templates" to page(list, call).map { view(it, call) },
                )
            })
        },
        // The templates page's categories (not the intro ones), each with its subcategories.
        Route("GET", "v1/templates/categories") { call ->
            val all = store.list("categories").map { it.obj() }
            fun entry(c: Map<String, Any?>) = mapOf(
                "id" to c["id"], "title" to localized(c["name"], call.query("language")),
                "parentId" to (c["parentId"] ?: 0), "linkName" to c["linkName"],
            )
            Reply.ok(all.filter { it["kind"] == "template" && it["parentId"] == null }.map { c ->
                entry(c) + ("subcategories" to all.filter { BackendStore.same(it["parentId"], c["id"]) }.map { entry(it) })
            })
        },
        Route("GET", "v1/templates/search") { call ->
            val text = call.query("search")?.lowercase()
            val found = templates().filter { t ->
                (text == null || localized(t["title"], call.query("language")).toString().lowercase().contains(text)) &&
                    (call.query("category") == null || inCategory(t, call.query("category"))) &&
                    (call.query("aspectRatio") == null || t["aspectRatio"] == call.query("aspectRatio")) &&
                    // The filters' kinds: templates, or presets (those that name the template they
                    // set up); another type is the template's own.
                    (call.query("type") == null || when (call.query("type")) {
                        "template" -> t["templateId"] == null
                        "preset", "presets" -> t["templateId"] != null
                        else -> t["type"] == call.query("type")
                    }) &&
                    (call.query("fps") == null || BackendStore.same(t["fps"], call.query("fps"))) &&
                    (call.query("screenCount") == null || BackendStore.same(t["numberOfScreens"], call.query("screenCount"))) &&
                    (call.query("durationMin") == null || (t["duration"].long() ?: 0L) >= call.query("durationMin")!!.toLong()) &&
                    (call.query("durationMax") == null || (t["duration"].long() ?: 0L) <= call.query("durationMax")!!.toLong())
            }.let { list ->
                when (call.query("orderBy")) {
                    "newest" -> list.sortedByDescending { it["id"].long() }
                    "popular" -> list.sortedByDescending { it["rendCount"].long() ?: 0L }
                    else -> list.sortedByDescending { it["order"].long() ?: 0L }
                }
            }
            Reply.ok(mapOf(
                "templates" to page(found, call).map { view(it, call) },
                "durationStats" to found.groupBy { it["duration"].long() ?: 0L }.map { mapOf("duration" to it.key, "count" to it.value.size) },
                "totalCount" to found.size,
            ))
        },
        Route("GET", "v1/templates/{templateId}") { call ->
            store.find("templates", "id", call.param("templateId"))?.let { Reply.ok(view(it, call)) }
                ?: Reply.error(404, "no template ${call.param("templateId")}")
        },
        Route("GET", "v1/templates/{templateId}/rating") { call ->
            val template = store.find("templates", "id", call.param("templateId")) ?: return@Route Reply.error(404, "no such template")
            Reply.ok(rating(template, store.user(call)?.get("id")) + ("favorite" to favorites(call)?.any { BackendStore.same(it, template["id"]) }))
        },
        // A user's rating replaces their earlier one.
        Route("POST", "v1/templates/{templateId}/rating") { call ->
            val user = store.user(call) ?: return@Route Reply.error(401, "not signed in")
            val template = store.find("templates", "id", call.param("templateId")) ?: return@Route Reply.error(404, "no such template")
            val ratings = template.getOrPut("ratings") { ArrayList<Any?>() }.list()
            val old = ratings.firstOrNull { BackendStore.same(it.obj()["userId"], user["id"]) }?.obj()
            val now = Instant.now().toString()
            val entry = old ?: linkedMapOf<String, Any?>("id" to ratings.size + 1, "createdAt" to now).also { ratings.add(it) }
            entry["rating"] = call.field("rating").toString().toDouble().toInt()
            entry["templateId"] = template["id"]
            entry["userId"] = user["id"]
            entry["updatedAt"] = now
            Reply.ok(entry)
        },
        Route("GET", "v1/favorites/video-templates/ids") { call ->
            favorites(call)?.let { Reply.ok(it) } ?: Reply.error(401, "not signed in")
        },
        // Newest favorite first.
        Route("GET", "v1/favorites/video-templates") { call ->
            val ids = favorites(call) ?: return@Route Reply.error(401, "not signed in")
            val list = ids.reversed().mapNotNull { store.find("templates", "id", it) }
            Reply.ok(page(list, call).map { view(it, call) })
        },
        Route("POST", "v1/favorites/video-templates/{templateId}") { call ->
            val ids = favorites(call) ?: return@Route Reply.error(401, "not signed in")
            val template = store.find("templates", "id", call.param("templateId")) ?: return@Route Reply.error(404, "no such template")
            if (ids.none { BackendStore.same(it, template["id"]) }) ids.add(template["id"])
            Reply.ok(ids)
        },
        Route("DELETE", "v1/favorites/video-templates/{templateId}") { call ->
            val ids = favorites(call) ?: return@Route Reply.error(401, "not signed in")
            ids.removeAll { BackendStore.same(it, call.param("templateId")) }
            Reply.ok(ids)
        },
    )
}
