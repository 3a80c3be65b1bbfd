/*
 * Reducer action that marks a download as in progress; it emits no effect.
 */
package app.imagepreview

data object DownloadStarted : PreviewImageScreenAction() {
    override fun reduce(previousState: PreviewImageScreenState): Pair<PreviewImageScreenState, PreviewImageScreenEffect?> =
        previousState.copy(inDownloading = true) to null
}
