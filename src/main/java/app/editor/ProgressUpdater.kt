/*
 * Shows a progress fraction in one of two targets chosen by mode: the activity's progress panel
 * for mode 0, or a SliderViewModel's LiveData otherwise.
 */
package app.editor

import androidx.core.view.isVisible
import app.audioeffects.SliderViewModel
import com.lanrovo.videoeditor.ui.EditorActivity
import kotlin.math.roundToInt

class ProgressUpdater(
    private val target: Any,
    private val mode: Int
) {
    private var progress: Float = 0f

    fun update(percent: Float) {
        progress = percent

        when (mode) {
            0 -> {
                val activity = target as EditorActivity
                activity.binding.progressContainer.progressBinding.apply {
                    // NaN hides the panel and leaves the indicator untouched; any other value
                    // shows it.
                    root.isVisible = !progress.isNaN()
                    if (!progress.isNaN()) {
                        progressIndicator.isIndeterminate = false
                        // The fraction is scaled to a whole percent: 0.456 becomes 45.6, which
                        // rounds to 46 and is shown as "46%".
                        val percentValue = (progress * 100).roundToInt()
                        progressIndicator.progress = percentValue
                        percentText.text = "$percentValue%"
                    }
                }
            }
            else -> {
                (target as SliderViewModel).valueLiveData.value = progress
            }
        }
    }
}
