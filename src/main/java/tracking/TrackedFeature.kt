package tracking

/** The features whose use the app tracks (RedwoodActivity: the Redwood watermark). */
enum class TrackedFeature(val eventName: String) {
    RedwoodWatermark("redwood_watermark_shown"),
}
