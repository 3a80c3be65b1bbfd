/*
 * Part of the backend stand-in (see LocalBackend): what the app asks at start: the app versions
 * (forced and suggested update), the maintenance message and the media types uploads may have.
 */
package backend

class MobileRoutes(private val store: BackendStore) {
    val routes = listOf(
        // Versions of one platform's app; the app compares its own version with both.
        Route("GET", "v1/mobile/versions") { call ->
            val platform = call.query("platform") ?: return@Route Reply.error(400, "platform is required")
            val versions = store.list("versions").map { it.obj() }.firstOrNull {
                it["platform"] == platform && (it["bundleId"] == null || it["bundleId"] == call.query("bundleId"))
            } ?: return@Route Reply.error(404, "no versions for $platform")
            Reply.ok(mapOf("minimumVersion" to versions["minimumVersion"], "latestVersion" to versions["latestVersion"]))
        },
        // The message of a type (maintenance, ...) for a platform, in the caller's language; data is
        // null when there is none.
        Route("GET", "v1/notifications/message") { call ->
            val message = store.list("messages").map { it.obj() }.firstOrNull {
                it["type"] == call.query("type") && (it["platform"] == null || it["platform"] == call.query("platform"))
            }
            Reply.ok(message?.let { mapOf("id" to it["id"], "text" to localized(it["text"], call.query("language"))) })
        },
        Route("GET", "supported-types") { Reply.ok(store.map("mediaTypes")) },
    )
}
