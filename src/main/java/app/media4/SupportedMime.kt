/*
 * Pairs a MIME type string with the media request type it maps to.
 */
package app.media4

internal data class SupportedMime(
    val mime: String, val type: MediaRequest
)
