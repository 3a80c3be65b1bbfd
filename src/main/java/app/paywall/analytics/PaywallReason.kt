/*
 * Lists every reason a paywall can be opened for; analytics receives each as its lowercase name,
 * so renaming a constant changes the reported string.
 */
package app.paywall.analytics

/** Why a paywall was opened, as analytics names it (value). */
enum class PaywallReason {
    UPGRADE,
    EXPORT,
    EXPORT_PREVIEW,
    EXPORT_TEMPLATE_PROJECT,
    REMOVE_WATERMARK,
    PREMIUM_TEMPLATE,
    PREMIUM_MODEL,
    PREMIUM_SPEAKER,
    PREMIUM_QUALITY,
    ADD_PREMIUM_SCREEN,
    CUSTOM_FONTS,
    PROJECTS_CREATION_LIMIT,
    PROJECT_TOO_LONG,
    MUSIC_TOO_LONG,
    FILE_TOO_LARGE,
    STORAGE_LIMIT,
    BLOCKED_COUNTRY,
    LOW_AI_CREDITS,
    LOW_TTS_CREDITS,
    GEN_AI_INSUFFICIENT_CREDITS_DIALOG,
    REFILL,
    FAST_TRACK;

    /**
     * For example, PROJECTS_CREATION_LIMIT reports as projects_creation_limit.
     */
    val value: String get() = name.lowercase()
}
