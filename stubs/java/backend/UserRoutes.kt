/*
 * Part of the backend stand-in (see LocalBackend): accounts and the signed-in user. A session is a
 * token that sign-in hands out (or that data/users.json already holds); the app sends it back in the
 * Authorization header. Changes to the user are kept and read back by v1/users/me.
 */
package backend

import java.util.UUID
import kotlin.random.Random

class UserRoutes(private val store: BackendStore) {

    private fun signedIn(call: Call, block: (MutableMap<String, Any?>) -> Reply): Reply =
        store.user(call)?.let(block) ?: Reply.error(401, "not signed in")

    /** What the app's MeData reads of a user; the password and the device tokens stay here. */
    private fun me(user: Map<String, Any?>, call: Call) =
        absolute(user.filterKeys { it !in setOf("password", "notificationTokens", "favorites", "subscriptions", "credits") }, call.root)

    /** The answer to a change: RegisterDto and PrivacyData read their fields from it. */
    private fun account(user: Map<String, Any?>, token: String?) = mapOf(
        "token" to token, "userId" to user["id"], "firstName" to user["firstName"],
        "lastName" to user["lastName"], "email" to user["email"], "privacy" to user["privacy"],
        "publicShare" to user["publicShare"],
    )

    private fun newSession(user: Map<String, Any?>): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        store.map("sessions")[token] = user["id"]
        store.map("refreshTokens")[refresh] = user["id"]
        return account(user, token) + ("refreshToken" to refresh)
    }

    /**
     * With `captchaRequired` set in the data (a seed: `-Dstart.backend='{"captchaRequired":true}'`),
     * sign-in and sign-up want a captcha: a call without a `captcha-response` header is answered
     * 401 CAPTCHA_REQUIRED. A token sent is not checked (the captcha service can't be reached here).
     */
    private fun captchaRequired(call: Call): Reply? =
        if (store.data["captchaRequired"] != true || !call.header("captcha-response").isNullOrEmpty()) null
        else Reply.json(401, mapOf("data" to null, "code" to "CAPTCHA_REQUIRED", "message" to "captcha required", "status" to 401))

    val routes = listOf(
        Route("POST", "v1/users/csrf") { Reply.ok(UUID.randomUUID().toString()) },
        Route("POST", "v1/users/signin-standard") { call ->
            captchaRequired(call)?.let { return@Route it }
            val user = store.find("users", "email", call.field("email"))
            if (user == null || user["password"] != call.field("password")) Reply.error(401, "wrong email or password")
            else Reply.ok(newSession(user))
        },
        Route("POST", "v1/users/signup-standard") { call ->
            captchaRequired(call)?.let { return@Route it }
            val email = call.field("email")?.toString().orEmpty()
            if (email.isBlank() || store.find("users", "email", email) != null) return@Route Reply.error(409, "email already registered")
            val user = LinkedHashMap(store.map("newUser"))
            user["id"] = store.nextId("users")
            user["email"] = email
            user["firstName"] = call.field("firstName")
            user["lastName"] = call.field("lastName")
            user["password"] = call.field("password")
            store.list("users").add(user)
            Reply.ok(newSession(user))
        },
        Route("POST", "v1/users/refresh-token") { call ->
            val id = store.map("refreshTokens").remove(call.field("refreshToken")?.toString())
            val user = id?.let { store.find("users", "id", it) }
            if (user == null) Reply.error(401, "unknown refresh token") else Reply.ok(newSession(user))
        },
        Route("GET", "v1/users/me") { call -> signedIn(call) { Reply.ok(me(it, call)) } },
        // Name, privacy and public share: each call sends only its own fields.
        Route("PATCH", "v1/users/current") { call ->
            signedIn(call) { user ->
                for (key in listOf("firstName", "lastName", "privacy")) call.form[key]?.let { user[key] = it }
                call.form["publicShare"]?.let { user["publicShare"] = it.toBoolean() }
                Reply.ok(account(user, call.token))
            }
        },
        Route("PATCH", "v1/users/current/password") { call ->
            signedIn(call) { user ->
                if (user["password"] != call.field("currentPassword")) Reply.error(400, "wrong current password")
                else { user["password"] = call.field("newPassword"); Reply.ok(account(user, call.token)) }
            }
        },
        // One call switches one channel of one event: notifications.<event>.<channel> = checked.
        Route("PATCH", "v1/users/current/notification-settings") { call ->
            signedIn(call) { user ->
                val event = call.form["event"] ?: return@signedIn Reply.error(400, "event is required")
                val channel = call.form["channel"] ?: return@signedIn Reply.error(400, "channel is required")
                user.getOrPut("notifications") { LinkedHashMap<String, Any?>() }.obj()
                    .getOrPut(event) { LinkedHashMap<String, Any?>() }.obj()[channel] = call.form["checked"].toBoolean()
                Reply.ok(account(user, call.token))
            }
        },
        Route("PATCH", "v1/users/current/notification-tokens") { call ->
            signedIn(call) { user ->
                val tokens = user.getOrPut("notificationTokens") { ArrayList<Any?>() }.list()
                tokens.removeAll { it.obj()["deviceId"] == call.form["deviceId"] }
                if (call.form["checked"].toBoolean()) {
                    tokens.add(linkedMapOf<String, Any?>("token" to call.form["token"], "deviceId" to call.form["deviceId"], "deviceType" to call.form["deviceType"]))
                }
                Reply.ok(account(user, call.token))
            }
        },
        Route("POST", "v1/users/current/logout-mobile") { call ->
            signedIn(call) { store.map("sessions").remove(call.token); Reply.ok(emptyMap<String, Any?>()) }
        },
        Route("GET", "v1/users/deletion-reasons") { call ->
            Reply.ok(store.list("deletionReasons").map { r ->
                r.obj().let { it + ("title" to localized(it["title"], call.query("language"))) }
            })
        },
        // A deletion code of six digits for the user, mailed to them: kept here (deletionTokens,
        // code -> user id), not answered. The code the mail holds is random, or the one the data
        // names (deletionCode: what the person reads in the mail, for a run that types it).
        Route("POST", "v1/users/deletion-token") { call ->
            signedIn(call) { user ->
                val token = store.data["deletionCode"]?.toString() ?: (100000 + Random.nextInt(900000)).toString()
                store.map("deletionTokens")[token] = user["id"]
                Reply.ok(emptyMap<String, Any?>())
            }
        },
        // Deletes the account; the token is a code v1/users/deletion-token mailed to the user (any
        // other is INVALID_TOKEN).
        Route("DELETE", "v1/users") { call ->
            signedIn(call) { user ->
                val tokens = store.map("deletionTokens")
                if (!BackendStore.same(tokens[call.field("token")?.toString()], user["id"])) {
                    return@signedIn Reply.json(400, mapOf("data" to null, "code" to "INVALID_TOKEN", "message" to "wrong deletion token", "status" to 400))
                }
                tokens.values.removeAll { BackendStore.same(it, user["id"]) }
                store.map("sessions").values.removeAll { BackendStore.same(it, user["id"]) }
                store.list("users").remove(user)
                store.list("deletions").add(mapOf("userId" to user["id"], "reasonId" to call.field("reasonId"), "message" to call.field("message")))
                Reply.ok(emptyMap<String, Any?>())
            }
        },
        // What the user's uploads take: counted from the media the store holds for them.
        Route("GET", "v1/user-media/stats") { call ->
            signedIn(call) { user ->
                val media = store.list("userMedia").map { it.obj() }.filter { BackendStore.same(it["userId"], user["id"]) }
                Reply.ok(mapOf(
                    "limit" to user["storageLimit"],
                    "usage" to mapOf("count" to media.size, "size" to media.sumOf { it["size"].long() ?: 0L }),
                ))
            }
        },
    )
}
