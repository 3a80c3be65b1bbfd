/*
 * Value type bundling a session id, timestamp and custom keys.
 */
package app.events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
