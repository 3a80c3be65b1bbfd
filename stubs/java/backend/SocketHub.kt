/*
 * Part of the backend stand-in (see LocalBackend): the socket the app listens on for render, credit and
 * generation events. It speaks the Socket.IO protocol (v5 over Engine.IO v4, long-polling transport,
 * no upgrade) at `<backend.url>socket.io/`, which the app's Socket.IO client reaches; what the other
 * routes report goes out as `event` messages to the sessions of one user, or to all.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SocketHub(private val store: BackendStore) {

    private class Session(val id: String) {
        @Volatile var joined = false
        @Volatile var userId: Any? = null
        val outbox = LinkedBlockingQueue<String>()
        @Volatile var open = true
    }

    private val sessions = ConcurrentHashMap<String, Session>()

    /** Sends `event` with [payload] to every open session of [userId] (all sessions when null). */
    fun emit(userId: Any?, payload: Any?, event: String = "event") {
        val packet = "42" + toJson(listOf(event, payload))
        for (session in sessions.values) {
            if (session.joined && (userId == null || BackendStore.same(session.userId, userId))) session.outbox.add(packet)
        }
    }

    /** [emit] after [delayMs], as a job finishes after the call that started it has been answered. */
    fun emitLater(userId: Any?, payload: Any?, delayMs: Long) {
        timer.schedule({ emit(userId, payload) }, delayMs, TimeUnit.MILLISECONDS)
    }

    private val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "local-backend-jobs").apply { isDaemon = true } }

    /** How many sessions have joined the default namespace, for the tests and the start command. */
    val connected: Int get() = sessions.values.count { it.joined }

    fun handle(call: Call): Reply {
        if (call.query("EIO") != "4") return Reply.error(400, "only Engine.IO 4 is served")
        if (call.query("transport") != "polling") return Reply.error(400, "only the polling transport is served")
        val sid = call.query("sid")
        if (sid == null) {
            val session = Session(UUID.randomUUID().toString())
            sessions[session.id] = session
            val open = mapOf("sid" to session.id, "upgrades" to emptyList<String>(), "pingInterval" to PING_MS, "pingTimeout" to 20000, "maxPayload" to 1000000)
            return text("0" + toJson(open))
        }
        val session = sessions[sid]?.takeIf { it.open } ?: return Reply.error(400, "unknown session")
        return if (call.method == "POST") {
            String(call.body, Charsets.UTF_8).split('\u001e').forEach { receive(session, it, call) }
            text("ok")
        } else {
            // Long poll: waits for the next packet, else pings when the interval ends.
            val first = session.outbox.poll(PING_MS, TimeUnit.MILLISECONDS) ?: if (session.open) "2" else "1"
            val packets = mutableListOf(first)
            session.outbox.drainTo(packets)
            text(packets.joinToString("\u001e"))
        }
    }

    private fun receive(session: Session, packet: String, call: Call) {
        when {
            // Socket.IO connect to the default namespace; the auth payload or the query may carry the session token.
            packet.startsWith("40") -> {
                val auth = packet.substring(2).takeIf { it.startsWith("{") }?.let { parseJson(it) as? Map<*, *> }
                val token = auth?.get("token")?.toString() ?: call.query("token") ?: call.token
                session.userId = token?.let { store.map("sessions")[it] }
                session.joined = true
                session.outbox.add("40" + toJson(mapOf("sid" to UUID.randomUUID().toString())))
            }
            packet == "41" || packet == "1" -> {
                session.open = false
                session.joined = false
                sessions.remove(session.id)
                session.outbox.add("1")
            }
        }
    }

    private fun text(body: String) = Reply(200, body.toByteArray(), "text/plain; charset=UTF-8")

    companion object {
        const val PING_MS = 25000L
    }
}
