/*
 * Pushes a progress fraction either to the editor activity's percent indicator (kind 0) or to a
 * SpeedFeature's progressState (any other kind).
 */
package app.editor.callbacks2

import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.editor6.SpeedFeature
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanrovo.videoeditor.ui.EditorActivity
import kotlin.math.roundToInt

class ProgressUpdateCoroutine(
    val target: Any,
    val kind: Int,
) : suspend (Float) -> Unit {

    override suspend fun invoke(progress: Float) {
        when (kind) {
            0 -> {
                val activity = target as EditorActivity
                val binding = activity.binding.percentProgressIndicator.binding
                val loadingView = binding.root as FrameLayout
                val loadingAnimation = binding.loadingAnimation as TextView
                val animation =
                    binding.retryButton as CircularProgressIndicator

                // NaN hides the indicator and leaves its last value untouched. Otherwise a
                // fraction such as 0.456 becomes 45.6, rounds to 46, and shows as 46% on a
                // determinate bar.
                loadingView.isVisible = !progress.isNaN()
                if (!progress.isNaN()) {
                    animation.isIndeterminate = false
                    animation.progress = (progress * 100).roundToInt()
                    loadingAnimation.text =
                        "${(progress * 100).roundToInt()}%"
                }

            }

            else -> {
                val feature = target as SpeedFeature
                feature.progressState.set(progress)
            }
        }
    }
}
