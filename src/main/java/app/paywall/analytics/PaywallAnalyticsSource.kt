package app.paywall.analytics

/** The part of the app a paywall was opened from, as analytics names it (value). */
enum class PaywallAnalyticsSource {
    HOME,
    TEMPLATES,
    FAVORITES,
    TEMPLATE_PROJECTS,
    TEMPLATE_EDITOR,
    REDWOOD,
    MY_ACCOUNT,
    MY_SUBSCRIPTIONS;

    val value: String get() = name.lowercase()
}
