package app.subscription

/** A quality (a resolution) in which a plan's unlimited AI model may be used, shown by its name. */
class LimitedImageModelQuality(val name: String) {
    override fun toString() = name
}
