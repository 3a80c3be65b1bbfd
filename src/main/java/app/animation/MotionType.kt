package app.animation

/**
 * The motions of a layer. Timeline.transformOf picks the transform by ordinal: 1-9 are the in and
 * out motions, 10-15 the loop motions played between them. The project file stores them by name.
 */
enum class MotionType {
    None,
    Fade,
    ZoomIn,
    ZoomOut,
    SpinRight,
    SpinLeft,
    SlideUp,
    SlideDown,
    SlideRight,
    SlideLeft,
    Pulse,
    Breathe,
    Blink,
    Wiggle,
    Hold,
    Bounce,
}
