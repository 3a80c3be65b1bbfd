package viewmodels

/** The motion page's tabs (MotionFragment): how a layer comes in, moves while it shows, goes out. */
enum class MotionTab {
    In,
    Loop,
    Out,
}
