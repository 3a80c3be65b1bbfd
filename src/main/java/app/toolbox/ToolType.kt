package app.toolbox

/** The editor's tools; each opens its own panel in the tool container. */
enum class ToolType {
    ANIMATE,
    TEMPLATE_PROJECT_EDIT,
    TRIM,
    SPLIT,
    TRANSFORM,
    TRANSFORM_IMAGE,
    SPEED,
    FILTER,
    ADJUST,
    VOLUME,
    INPUT,
    COLORS,
    OPACITY,
    FONT,
    ALIGN,
    SIZE,
    TRANSITION,
    MOTION,
    SCREEN_EDIT,
    CROP,
    ;

    /** The tool's id (its panel's argument "tool_id_key"). */
    val id: Int get() = ordinal
}
