/*
 * Checks whether image, video or audio MIME types are accepted and builds a comma-separated list
 * of file extensions for those kinds. Each kind uses its configured list unless it is null or
 * empty, in which case the companion defaults apply, so an empty list never means nothing is
 * allowed. Audio is widened with alias MIME types before matching or mapping. Extensions come from
 * a fixed MIME-to-extension table, with a fallback to a plain subtype.
 */
package ai.generation

import java.util.Locale

data class SupportedMediaMimeTypes(
    val images: List<String>? = null,
    val videos: List<String>? = null,
    val audios: List<String>? = null
) {

    fun supportsImageMimeType(mimeType: String): Boolean {
        // Matching ignores case, so "IMAGE/PNG" passes against the defaults.
        val mimeCandidates = images?.takeIf { it.isNotEmpty() } ?: defaultImageMimeTypes
        return mimeCandidates.any { it.equals(mimeType, ignoreCase = true) }
    }

    fun supportsVideoMimeType(mimeType: String): Boolean {
        val mimeCandidates = videos?.takeIf { it.isNotEmpty() } ?: defaultVideoMimeTypes
        return mimeCandidates.any { it.equals(mimeType, ignoreCase = true) }
    }

    fun supportsAudioExtension(extension: String): Boolean {
        // The argument is compared with the expanded audio MIME strings, so with the defaults
        // "audio/x-wav" matches.
        return expandAudioMimeTypes().any { it.equals(extension, ignoreCase = true) }
    }

    fun toAcceptAttribute(
        includeImages: Boolean = false,
        includeVideos: Boolean = false,
        includeAudios: Boolean = false
    ): String? {
        // With the default audio list, the expanded types map to mp3, wav, mp3, wav, wav, wav, and
        // distinct reduces these to mp3 and wav.
        val extensions = buildList {
            if (includeImages) {
                val imageMime = images?.takeIf { it.isNotEmpty() } ?: defaultImageMimeTypes
                imageMime.mapNotNull { extensionForMimeType(it) }
                    .forEach { add(it) }
            }
            if (includeVideos) {
                val videoMime = videos?.takeIf { it.isNotEmpty() } ?: defaultVideoMimeTypes
                videoMime.mapNotNull { extensionForMimeType(it) }
                    .forEach { add(it) }
            }
            if (includeAudios) {
                expandAudioMimeTypes()
                    .mapNotNull { extensionForMimeType(it) }
                    .forEach { add(it) }
            }
        }.distinct()

        // Null results when no kind is requested or when no type maps to an extension.
        if (extensions.isEmpty()) {
            return null
        }

        // With all three kinds requested and the defaults, this gives "png, jpg, webp, jpeg, mp4,
        // mov, mp3, wav".
        return extensions.joinToString(", ")
    }

    // Audio MIME types plus their known aliases, without case-insensitive duplicates.
    fun expandAudioMimeTypes(): MutableList<String> {
        val baseList = audios?.takeIf { it.isNotEmpty() } ?: defaultAudioMimeTypes
        val expanded = baseList.toMutableList()
        // Aliases are looked up by the lowercased base type, and an alias already present in any
        // letter case is skipped; each call returns a new mutable list.
        baseList.forEach { mime ->
            val extras = audioMimeAliases[mime.lowercase(Locale.ROOT)].orEmpty()
            extras.forEach { alias ->
                if (expanded.none { it.equals(alias, ignoreCase = true) }) {
                    expanded += alias
                }
            }
        }
        return expanded
    }

    companion object {
        val defaultImageMimeTypes = listOf("image/png", "image/jpg", "image/webp", "image/jpeg")
        val defaultVideoMimeTypes = listOf("video/mp4", "video/quicktime")
        val defaultAudioMimeTypes = listOf("audio/mpeg", "audio/wav")

        private val audioMimeAliases = mapOf(
            "audio/mpeg" to listOf("audio/mp3"),
            "audio/wav" to listOf("audio/x-wav", "audio/vnd.wave", "audio/wave")
        )

        /**
         * With all lists null, every check falls back to the defaults.
         */
        val EMPTY = SupportedMediaMimeTypes(null, null, null)

        /**
         * Several MIME types share one extension, such as the four wav variants.
         */
        private val mimeTypeToExtension = mapOf(
            "image/jpeg" to "jpeg",
            "image/jpg" to "jpg",
            "image/png" to "png",
            "image/webp" to "webp",
            "image/heic" to "heic",
            "image/heif" to "heif",
            "video/mp4" to "mp4",
            "video/quicktime" to "mov",
            "audio/wav" to "wav",
            "audio/mpeg" to "mp3",
            "audio/mp3" to "mp3",
            "audio/x-wav" to "wav",
            "audio/vnd.wave" to "wav",
            "audio/wave" to "wav",
            "audio/aac" to "aac",
            "audio/mp4" to "m4a",
            "audio/x-m4a" to "m4a"
        )

        // Unknown types fall back to their subtype when it is a plain token.
        fun extensionForMimeType(mimeType: String): String? {
            val normalized = mimeType.lowercase(Locale.ROOT)
            mimeTypeToExtension[normalized]?.let { return it }
            // For example, "image/gif" returns "gif", "audio/x-flac" returns null because of the
            // hyphen, and "image" with no slash returns null.
            val parts = normalized.split("/")
            if (parts.size == 2) {
                val subtype = parts[1]
                if (subtype.contains("-") || subtype.contains(".")) {
                    return null
                }
                return subtype
            }
            return null
        }
    }
}
