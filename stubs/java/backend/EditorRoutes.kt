/*
 * Part of the backend stand-in (see LocalBackend): what the template editor asks about a template beyond
 * its editor data: its styling choices (themes, transitions, text styles), colour presets and
 * recommended colours, the scenes that can be added to it (pluggable screens, by category, and a search
 * over them), and the signed-in user's saved colours. Answered from the template's entries in
 * data/templates.json ("styling", "colorPresets", "recommendedColors", "pluggableScreens"); a template
 * without them has none.
 */
package backend

class EditorRoutes(private val store: BackendStore) {

    private fun template(call: Call, block: (Map<String, Any?>) -> Reply): Reply =
        store.find("templates", "id", call.param("templateId"))?.let(block) ?: Reply.error(404, "no such template")

    /** The template's scene categories, names in the caller's language, scenes with absolute file URLs. */
    private fun categories(template: Map<String, Any?>, call: Call): List<Map<String, Any?>> =
        (template["pluggableScreens"] as? List<*>).orEmpty().map { it.obj() }.sortedBy { it["order"].long() ?: 0L }.map { category ->
            mapOf("id" to category["id"], "name" to localized(category["name"], call.query("language")),
                "order" to category["order"], "screens" to absolute(category["screens"], call.root))
        }

    val routes = listOf(
        Route("GET", "v1/templates/{templateId}/styling") { call ->
            template(call) { Reply.ok(absolute(it["styling"] ?: emptyMap<String, Any?>(), call.root)) }
        },
        Route("GET", "v1/templates/{templateId}/color-presets") { call ->
            template(call) { Reply.ok(it["colorPresets"] ?: emptyList<Any?>()) }
        },
        Route("GET", "v1/templates/{templateId}/recommended-custom-colors") { call ->
            template(call) { Reply.ok(it["recommendedColors"] ?: emptyList<Any?>()) }
        },
        Route("GET", "v1/user-colors") { call ->
            store.user(call)?.let { Reply.ok(it["colors"] ?: emptyList<Any?>()) } ?: Reply.error(401, "not signed in")
        },
        Route("GET", "v1/templates/{templateId}/pluggable-screens") { call ->
            template(call) { Reply.ok(categories(it, call)) }
        },
        // Scenes whose title or tags hold the search text (any case), each with its category's id.
        Route("GET", "v1/templates/{templateId}/pluggable-screens/search") { call ->
            val text = call.query("search").orEmpty().trim().lowercase()
            template(call) { template ->
                Reply.ok(categories(template, call).flatMap { category ->
                    (category["screens"] as List<*>).map { it.obj() }.filter { screen ->
                        listOf(screen["title"], screen["tags"]).any { it?.toString()?.lowercase()?.contains(text) == true }
                    }.map { mapOf("parentId" to category["id"], "screen" to it) }
                })
            }
        },
    )
}
