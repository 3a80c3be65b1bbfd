package app.paywall.analytics

/** The tool a paywall was opened from, as analytics names it (value). */
enum class PaywallTool {
    AI_TEMPLATES,
    GEN_AI,
    IMAGE_TO_VIDEO,
    TEXT_TO_IMAGE,
    TEMPLATE_TOOLS,
    TEMPLATE_DETAIL,
    RENDER_PREVIEW,
    INTRO_OUTRO,
    EXPORT_SETTINGS;

    val value: String get() = name.lowercase()
}
