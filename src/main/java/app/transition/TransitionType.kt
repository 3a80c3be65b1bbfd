package app.transition

/**
 * The transitions between two neighbouring main-track items. The picker lists them in this order
 * after None; the project file stores them by name.
 */
enum class TransitionType {
    None,
    Right,
    Left,
    Up,
    Down,
    Diagonal,
    Dark,
    Light,
    Opacity,
    Slice,
    Zoom,
    Blur,
    Dots,
    Melt,
    Spiral,
    ZoomBlur,
    Dream,
    Radial,
    Angular,
    Wave,
    Horizontal,
    Doom,
    CircleOpen,
}
