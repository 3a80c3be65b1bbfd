/*
 * Stand-in for the app's backend (the main video API, the project-data service, the credit manager and
 * the other services the app's base URLs name): a small HTTP server on this machine. The start command
 * and the tests start it on a free port and set the system property `backend.url`, which points every
 * base URL of the app at it. It answers from the data files beside it (the JSON files in data/) and from what it
 * is sent; it is not the real service.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** The server: routes each request to the first [Route] that matches its method and path. */
class LocalBackend private constructor(val store: BackendStore, private val server: HttpServer) {

    /** The root every service is reached under: `<url><service>/<path>`. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The socket the app listens on for events; routes and tests send through it. */
    val socket = SocketHub(store)

    private val media = MediaRoutes(store)

    private val routes: List<Route> =
        MobileRoutes(store).routes + UserRoutes(store).routes + BillingRoutes(store).routes +
            TemplateRoutes(store).routes + ProjectRoutes(store).routes + media.routes + EditorRoutes(store).routes +
            TtsRoutes(store, socket).routes + GeneratorRoutes(store, socket).routes + GenAiRoutes(store, socket).routes +
            RecommendedRoutes(store, socket).routes + AvatarRoutes(store, socket).routes + ImageCatalogRoutes(store).routes +
            RenderRoutes(store, socket).routes

    /** Each request, as the server saw it: method and path, for the tests and the start command's log. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call.of(exchange, url)
            requests.add("${call.method} ${call.path}")
            if (call.segments.firstOrNull() == "socket.io") socket.handle(call) else dispatch(call)
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = reply.body
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /**
     * The first path segment names the service (`<url><service>/...`); routes are matched on the
     * rest, so one route serves a call whichever service's base URL it was built on.
     */
    private fun dispatch(call: Call): Reply {
        var pathMatched = false
        for (route in routes) {
            val params = route.match(call.segments.drop(1)) ?: continue
            pathMatched = true
            if (route.method != call.method) continue
            return synchronized(store) { route.handler(call.withParams(params)) }
        }
        if (call.method == "GET" && call.segments.firstOrNull() == "files") return media.file(call)
        return if (pathMatched) Reply.error(405, "method not allowed") else Reply.error(404, "no such endpoint")
    }

    fun stop() {
        server.stop(0)
        if (System.getProperty(URL_PROPERTY) == url) System.clearProperty(URL_PROPERTY)
    }

    companion object {
        /** The one setting: when set, every base URL of the app points at `<value><service>/`. */
        const val URL_PROPERTY = "backend.url"

        /** Starts on 127.0.0.1 ([port] 0 takes a free one), with fresh data, and sets [URL_PROPERTY]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): LocalBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = LocalBackend(BackendStore.load(), server)
            server.createContext("/") { backend.handle(it) }
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-backend").apply { isDaemon = true } }
            server.start()
            System.setProperty(URL_PROPERTY, backend.url)
            return backend
        }

        /** Runs the server alone: `backend.LocalBackend [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 0)
            println("${URL_PROPERTY}=${backend.url}")
        }

        internal fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
    }
}
