package app.toolbox

/** The colour adjustments the adjust tool has a slider for, one per field of the item's Adjustment. */
enum class AdjustType {
    EXPOSURE,
    CONTRAST,
    BRIGHTNESS,
    SATURATION,
    HUE,
    VIBRANCE,
}
