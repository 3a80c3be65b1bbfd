/*
 * Part of the backend stand-in (see LocalBackend): one request as the routes read it, and the JSON
 * helpers they share. Values are plain Kotlin maps and lists, so the store can change them in place.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

class Call(
    val method: String,
    val path: String,
    val segments: List<String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String,
    /** The server's own root, for the absolute URLs of the files it serves. */
    val root: String,
    val params: Map<String, String> = emptyMap(),
) {
    fun withParams(params: Map<String, String>) =
        Call(method, path, segments, query, headers, body, contentType, root, params)

    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun queryAll(name: String): List<String> = query[name].orEmpty()

    fun header(name: String): String? = headers[name.lowercase()]

    /** Fields of a url-encoded form body (Retrofit's @FormUrlEncoded calls). */
    val form: Map<String, String> by lazy {
        if (!contentType.startsWith("application/x-www-form-urlencoded")) emptyMap()
        else parsePairs(String(body, Charsets.UTF_8)).mapValues { it.value.last() }
    }

    /** A JSON body as plain maps and lists, or null. */
    val json: Any? by lazy { if (body.isEmpty() || !contentType.contains("json")) null else parseJson(String(body, Charsets.UTF_8)) }

    /** A form field, else a top-level field of a JSON object body. */
    fun field(name: String): Any? = form[name] ?: (json as? Map<*, *>)?.get(name)

    /** The caller's session token: the Authorization header, with or without "Bearer ". */
    val token: String? get() = header("authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    companion object {
        fun of(exchange: HttpExchange, root: String): Call {
            val uri = exchange.requestURI
            val segments = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { LocalBackend.decode(it) }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            return Call(
                exchange.requestMethod.uppercase(),
                uri.rawPath,
                segments,
                parsePairs(uri.rawQuery ?: ""),
                headers,
                exchange.requestBody.use { it.readBytes() },
                headers["content-type"] ?: "",
                root,
            )
        }

        private fun parsePairs(raw: String): Map<String, List<String>> =
            raw.split('&').filter { it.isNotEmpty() }.map {
                val eq = it.indexOf('=')
                if (eq < 0) LocalBackend.decode(it) to "" else LocalBackend.decode(it.substring(0, eq)) to LocalBackend.decode(it.substring(eq + 1))
            }.groupBy({ it.first }, { it.second })
    }
}

/** A route: a method and a path pattern of segments, where `{name}` takes one segment. */
class Route(val method: String, pattern: String, val handler: (Call) -> Reply) {
    private val parts = pattern.split('/').filter { it.isNotEmpty() }

    fun match(segments: List<String>): Map<String, String>? {
        if (segments.size != parts.size) return null
        val params = HashMap<String, String>()
        for ((part, segment) in parts.zip(segments)) {
            if (part.startsWith("{")) params[part.trim('{', '}')] = segment
            else if (part != segment) return null
        }
        return params
    }
}

class Reply(val status: Int, val body: ByteArray, val contentType: String) {
    companion object {
        fun json(status: Int, value: Any?) = Reply(status, toJson(value).toByteArray(), "application/json; charset=utf-8")

        /** The envelope the app's ApiResponse / NetworkResponse / ApiNullableData read: data, message, status. */
        fun ok(data: Any?, message: String = "OK") = json(200, mapOf("data" to data, "message" to message, "status" to 200))

        fun error(status: Int, message: String) = json(status, mapOf("data" to null, "message" to message, "status" to status))

        fun file(bytes: ByteArray, contentType: String) = Reply(200, bytes, contentType)
    }
}

fun parseJson(text: String): Any? = fromElement(Json.parseToJsonElement(text))

fun toJson(value: Any?): String = toElement(value).toString()

private fun fromElement(e: JsonElement): Any? = when (e) {
    is JsonNull -> null
    is JsonObject -> e.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key to fromElement(it.value) }
    is JsonArray -> e.mapTo(ArrayList<Any?>()) { fromElement(it) }
    is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
}

private fun toElement(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toElement(it.value) })
    is Iterable<*> -> JsonArray(v.map { toElement(it) })
    is Boolean -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    else -> JsonPrimitive(v.toString())
}

/** A JSON object as the store holds it. */
@Suppress("UNCHECKED_CAST")
fun Any?.obj(): MutableMap<String, Any?> = this as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.list(): MutableList<Any?> = this as MutableList<Any?>

fun Any?.long(): Long? = when (this) { is Number -> toLong(); is String -> toLongOrNull(); else -> null }

/**
 * A text the data gives per language (`{"en": "...", "de": "..."}`) in [language], else in English;
 * a plain string stands for every language.
 */
/** The URL of a file the data names as "media/...": served under the service segment "files". */
fun fileUrl(root: String, path: String) = root + "files/" + path

/** [value] with every "media/..." path in it made an absolute [fileUrl]. */
fun absolute(value: Any?, root: String): Any? = when (value) {
    is String -> if (value.startsWith("media/")) fileUrl(root, value) else value
    is Map<*, *> -> value.entries.associate { it.key.toString() to absolute(it.value, root) }
    is List<*> -> value.map { absolute(it, root) }
    else -> value
}

fun localized(value: Any?, language: String?): Any? =
    if (value is Map<*, *>) value[language ?: "en"] ?: value["en"] else value
