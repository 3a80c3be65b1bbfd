package listeners

/** Whether a CenterSlider is held (Down) or let go (Up). */
enum class ActionType {
    Up,
    Down,
}
