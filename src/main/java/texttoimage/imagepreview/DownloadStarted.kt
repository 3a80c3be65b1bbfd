/*
 * Intent that sets the downloading flag without emitting an effect. DownloadFinished clears the
 * flag later.
 */
package texttoimage.imagepreview

data object DownloadStarted : PreviewIntent() {

    override fun reduce(previousState: PreviewImageScreenState): Pair<PreviewImageScreenState, PreviewEffect?> {
        return Pair(
            previousState.copy(inDownloading = true),
            null
        )
    }
}
