package tools

/** Whether a tool panel's slider is held (Down) or not (Up). */
enum class SliderState {
    Up,
    Down,
}
