package com.google.android.gms.internal.measurement

/**
 * The app's own merged helper (its members are called from many places). The base URLs of the
 * services below have no address in the tree: with the system property `backend.url` set (the
 * start command and the tests set it) each points at `<backend.url><service>/` on this machine;
 * without it there is none to call, and asking for one fails.
 */
object ServiceUrls {
    /** The main video API (`v1/templates/...`, `v1/favorites/...`). */
    @JvmStatic
    fun videoApi(): String = serviceUrl("video-api")

    /** The recommendations API (`v1/recommended/...`). */
    @JvmStatic
    fun recommendationApi(): String = serviceUrl("recommendation")

    /** The media service: sounds, `supported-types`, `copy-sounds`. */
    @JvmStatic
    fun mediaApi(): String = serviceUrl("media")

    /** The text-to-speech service. */
    @JvmStatic
    fun ttsApi(): String = serviceUrl("tts")

    /**
     * A file address the code names (template previews, sample videos, thumbnails): with
     * `backend.url` set it is served by that server at `<backend.url>files/<host><path>`; else it
     * stands as written.
     */
    @JvmStatic
    fun staticUrl(url: String): String =
        System.getProperty("backend.url")?.let { it + "files/" + url.substringAfter("://") } ?: url

    @JvmStatic
    fun serviceUrl(service: String): String =
        System.getProperty("backend.url")?.let { "$it$service/" }
            ?: throw IllegalStateException("The app names no address for the $service service; set backend.url")
}
