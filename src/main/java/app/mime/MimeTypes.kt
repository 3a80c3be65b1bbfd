package app.mime

import java.util.Locale

private val extraMimeTypes = mapOf(
    "mkv" to "video/x-matroska",
    "glb" to "model/gltf-binary",
)

fun getMimeType(path: String): String? {
    // "clip.MP4" gives "mp4"; "clip" and "clip." give null.
    val i = path.lastIndexOf('.')
    val extension = when {
        i < 0 -> null // no extension found
        i != path.length - 1 -> path.substring(i + 1) // normal extension
        else -> null // a dot at the end, no extension
    }
    if (extension != null) {
        // Locale.US keeps lowercasing independent of the device locale. Aliases win over the
        // platform map, and the extra map is only a last fallback.
        val lowerExtension = extension.lowercase(Locale.US)
        val mime = mimeAliases[lowerExtension]
            ?: mimeTypeMap.getMimeTypeFromExtension(lowerExtension)
        // may be null if no alias or real mime exists
        return mime ?: extraMimeTypes[lowerExtension]
    }
    return null
}
