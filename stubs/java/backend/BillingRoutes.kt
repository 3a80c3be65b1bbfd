/*
 * Part of the backend stand-in (see LocalBackend): the plans on sale, the user's subscriptions and credits. It holds what
 * its data holds (the demo user has no subscription and no credits) and cannot verify a store purchase,
 * so it refuses every purchase the app reports: the app's purchase checks stay in force. Only code among
 * the tests may put a subscription or credits into the store.
 */
package backend

class BillingRoutes(private val store: BackendStore) {

    private fun signedIn(call: Call, block: (MutableMap<String, Any?>) -> Reply): Reply =
        store.user(call)?.let(block) ?: Reply.error(401, "not signed in")

    val routes = listOf(
        // The plans on sale and their product ids (the store sets the prices), for every caller.
        Route("GET", "v1/products/pricing") { call ->
            if (call.query("type") != "mobile") Reply.error(400, "unknown product type") else Reply.ok(store.map("pricing"))
        },
        Route("GET", "v1/subscriptions") { call ->
            signedIn(call) { user ->
                val status = call.query("status")
                Reply.ok((user["subscriptions"] as? List<*>).orEmpty().filter { status == null || status == "all" || it.obj()["status"] == status })
            }
        },
        Route("POST", "v1/subscriptions/mobile/subscription") { Reply.error(402, "the purchase could not be verified") },
        Route("GET", "v1/feature-packs") { call ->
            Reply.ok(store.list("featurePacks").map { p -> p.obj().let { it + ("name" to localized(it["name"], call.query("language"))) } })
        },
        Route("POST", "v1/feature-packs/purchase-mobile") { Reply.error(402, "the purchase could not be verified") },
        // Renders left per quality for one project: what the user's subscriptions allow, less what the project used.
        Route("GET", "v1/projects/credits/{projectId}") { call ->
            signedIn(call) { user ->
                val project = store.find("projects", "id", call.param("projectId")) ?: return@signedIn Reply.error(404, "no such project")
                val subs = (user["subscriptions"] as? List<*>).orEmpty().map { it.obj() }.filter { it["status"] == "active" }
                val used = (project["renders"] as? Map<*, *>).orEmpty()
                Reply.ok(mapOf("availableRevisions" to mapOf(
                    "hd720" to subs.sumOf { it["hd720Videos"].long() ?: 0L } - (if (used["hd720"] != null) 1 else 0),
                    "hd1080" to subs.sumOf { it["hd1080Videos"].long() ?: 0L } - (if (used["hd1080"] != null) 1 else 0),
                ).mapValues { maxOf(0L, it.value) }))
            }
        },
        Route("GET", "v1/user-credits/features/{feature}") { call ->
            signedIn(call) { user ->
                Reply.ok(mapOf("availableCredits" to ((user["credits"] as? Map<*, *>)?.get(call.param("feature")) as? Number ?: 0)))
            }
        },
    )
}
