package cloud

import androidx.annotation.StringRes
import com.lanrovo.jalvomex.R

/**
 * A cloud project's work in progress, shown over its thumbnail (app/ui5/ProjectUi's
 * TemplateProgress): its text, how far it is (0 to 1) and whether it may be retried.
 */
sealed class TemplateProgressStatus(@StringRes val textRes: Int, val progress: Float, val isRetryable: Boolean) {
    /** The video is being made on the backend. */
    class Rendering(progress: Float) : TemplateProgressStatus(R.string.myVideos_rendering, progress, false)
}
