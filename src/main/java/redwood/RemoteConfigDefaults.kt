package redwood

/**
 * In-app defaults of Remote Config. The first commit sets none of its own: every key the app
 * reads falls back to the library's default (empty string, false, 0) until a fetch activates
 * values.
 */
object RemoteConfigDefaults {
    val defaults: Map<String, Any> = emptyMap()
}
