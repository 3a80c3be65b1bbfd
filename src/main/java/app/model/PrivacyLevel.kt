package app.model

/** Who may watch a project's video, as the backend names it (a project's `privacy`). */
enum class PrivacyLevel(val value: String) {
    PRIVATE("private"),
    UNLISTED("unlisted"),
    PUBLIC("public");

    companion object {
        /** The level of a backend name; an unknown or missing one is private. */
        fun of(value: String?): PrivacyLevel = entries.firstOrNull { it.value == value } ?: PRIVATE
    }
}
