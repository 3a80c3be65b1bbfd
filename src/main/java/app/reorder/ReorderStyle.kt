package app.reorder

/**
 * How a dragged main-track item shows (ReorderItemView.animateScaleType): whole and wide, as a
 * layer (FULLY, over the layer drop area), or cropped square, as a main-track item (CROP).
 */
enum class ReorderStyle {
    FULLY,
    CROP,
    ;

    companion object {
        /** Over the layer drop area. */
        val Layer: ReorderStyle get() = FULLY

        /** On the main track. */
        val Main: ReorderStyle get() = CROP
    }
}

/** The reorder view's name for how the dragged item shows. */
typealias AudioType = ReorderStyle
