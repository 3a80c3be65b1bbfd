package analytics

/** The analytics as the AI video's customize screen's view model takes it (missing from the tree; implemented by [Analytics]). */
interface IAnalytics {
    fun logEvent(name: String, params: Map<String, Any?>?)
}
