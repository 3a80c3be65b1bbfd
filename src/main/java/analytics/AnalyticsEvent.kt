package analytics

/** Where an export's analytics event comes from. */
enum class AnalyticsScreen { TEMPLATE_EDITOR }

/** What the person did. */
enum class AnalyticsAction { PREVIEW }

/** Which control it came from. */
enum class AnalyticsSource { EXPORT_RENDER_PREVIEW }

/** An export's analytics event (logged under "<screen>_<action>" with its source). */
data class AnalyticsEvent(val screen: AnalyticsScreen, val action: AnalyticsAction, val source: AnalyticsSource) {
    val name: String get() = (screen.name + "_" + action.name).lowercase()
}
