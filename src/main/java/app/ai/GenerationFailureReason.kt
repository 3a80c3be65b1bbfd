package app.ai

/**
 * Why an AI generator refused a job, by the code of the backend's error body (missing from the
 * tree; written from its callers, the generators' repositories, which read it with fromCode and
 * keep a reason only when the status that goes with it matches).
 */
enum class GenerationFailureReason(val code: String) {
    /** The job is not allowed for the user (a 403). */
    FORBIDDEN("FORBIDDEN"),

    /** The user's credits don't cover the job. */
    INSUFFICIENT_CREDITS("INSUFFICIENT_CREDITS"),

    /** The generator takes no jobs from the user's country (a 422 of the low-priority countries). */
    LOW_PRIORITY_COUNTRIES("COUNTRY_BLOCKED"),

    /** The picture given is protected by copyright (a 422). */
    COPYRIGHTED_IMAGE("COPYRIGHTED_IMAGE");

    companion object {
        /** The reason of [code]; null for none or a code of no reason. */
        fun fromCode(code: String?): GenerationFailureReason? = entries.firstOrNull { it.code == code }
    }
}
