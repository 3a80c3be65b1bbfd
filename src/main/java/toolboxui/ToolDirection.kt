package toolboxui

/** Whether the motion page's slider is held (Down) or not (Up). */
enum class ToolDirection {
    Up,
    Down,
}
