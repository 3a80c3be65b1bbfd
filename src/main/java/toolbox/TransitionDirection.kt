package toolbox

/** Whether the transitions page's length slider is held (Down) or not (Up). */
enum class TransitionDirection {
    Up,
    Down,
}
