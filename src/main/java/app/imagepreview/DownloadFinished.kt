/*
 * Reducer action for the end of a download. It clears the downloading flag and emits
 * DownloadSuccessEffect on success, or ShowErrorEffect with a generic error text otherwise.
 */
package app.imagepreview

import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class DownloadFinished(
    val isDownloadedSuccess: Boolean,
) : PreviewImageScreenAction() {
    override fun reduce(previousState: PreviewImageScreenState): Pair<PreviewImageScreenState, PreviewImageScreenEffect> {
        val effect = if (isDownloadedSuccess) {
            DownloadSuccessEffect
        } else {
            ShowErrorEffect(
                message = ResourceText(R.string.general_somethingWrong)
            )
        }
        return previousState.copy(inDownloading = false) to effect
    }
}
