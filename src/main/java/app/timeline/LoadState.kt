package app.timeline

/**
 * Where a template's render stands; only a Ready template plays. ReadyToDownload: rendered on the
 * server, its file not fetched yet.
 */
enum class LoadState {
    Rendering,
    Ready,
    Failed,
    ReadyToDownload,
    ;

    /** Still being rendered: the main track shows its progress instead of its title. */
    fun isRendering(): Boolean = this == Rendering

    /** Rendered: the template plays. */
    fun isReady(): Boolean = this == Ready

    /**
     * Has a render under way or waiting to be fetched: the main track shows its progress label
     * (100 once it waits to be fetched) instead of its title.
     */
    fun isLoaded(): Boolean = this == Rendering || this == ReadyToDownload
}
