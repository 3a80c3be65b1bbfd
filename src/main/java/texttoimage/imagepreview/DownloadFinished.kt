/*
 * Intent that clears the downloading flag. A success emits NoEffect, while a failure emits
 * ShowError with a generic error string resource.
 */
package texttoimage.imagepreview

import com.lanrovo.jalvomex.R
import text.ResourceText

data class DownloadFinished(
    val isDownloadedSuccess: Boolean
) : PreviewIntent() {

    override fun reduce(previousState: PreviewImageScreenState): Pair<PreviewImageScreenState, PreviewEffect?> {
        return Pair(
            previousState.copy(inDownloading = false),
            if (isDownloadedSuccess) NoEffect else ShowError(ResourceText(R.string.general_somethingWrong))
        )
    }
}
