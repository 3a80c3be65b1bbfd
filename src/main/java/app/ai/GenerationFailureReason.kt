package app.ai

/**
 * Why a generator refused a job (missing from the tree; written from its callers: the generators'
 * repositories read it from the error's code, `fromCode`, and keep it for the status it goes with; the
 * text-to-image repository for a 403). A code the app does not know gives none.
 */
enum class GenerationFailureReason {
    INSUFFICIENT_CREDITS;

    companion object {
        fun fromCode(code: String?): GenerationFailureReason? = entries.firstOrNull { it.name == code }
    }
}
