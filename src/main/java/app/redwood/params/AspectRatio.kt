package app.redwood.params

/** The frame of a Redwood template item: wider than high, higher than wide, or square. */
enum class AspectRatio {
    Landscape,
    Portrait,
    Square;

    companion object {
        /** The ratio of a frame of [width] by [height]. */
        fun of(width: Int, height: Int): AspectRatio = when {
            width > height -> Landscape
            width < height -> Portrait
            else -> Square
        }

        /** The ratio the templates' data names ("landscape", "portrait", "square"), else landscape. */
        fun named(name: String?): AspectRatio = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Landscape
    }
}
