package app.model

/** Where a project's video stands, as the backend names it (a project's `status`). */
enum class RenderingState(val value: String) {
    DRAFT("draft"),
    RENDERING("rendering"),
    RENDERED("rendered"),
    FAILED("failed");

    companion object {
        /** The state of a backend name; an unknown or missing one is a draft. */
        fun of(value: String?): RenderingState = entries.firstOrNull { it.value == value } ?: DRAFT
    }
}
