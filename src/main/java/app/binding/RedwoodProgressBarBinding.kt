package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * RedwoodProgressBar's views (res/layout/redwood_progress_bar.xml), under the names the bar uses:
 * [cancelButton] the bar's frame (its full width), [rootView] the filled part (the "progress"
 * view, whose width follows the progress) and [confirmButton] the percentage ("progressText").
 */
class RedwoodProgressBarBinding(
    val cancelButton: FrameLayout,
    val rootView: View,
    val confirmButton: TextView,
)
