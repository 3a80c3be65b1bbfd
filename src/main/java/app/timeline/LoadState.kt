package app.timeline

/** Where a template's render stands; only a Ready template plays. */
enum class LoadState {
    Rendering,
    Ready,
    Failed,
}
