package app.redwood

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.Observer
import app.navigation3.RedwoodNavigator
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodExportFragment

/**
 * Back on the Redwood export screen (moved out of the merged ExportStateHandler, its kind 0, which
 * names another version of the screen's views): the render stops and the editor opens again on the
 * project (RedwoodNavigator.openRedwood, which takes this activity's place).
 */
class ExportBackHandler(private val fragment: RedwoodExportFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.cancel()
        RedwoodNavigator().openRedwood(fragment.requireContext(), viewModel.project.id)
    }
}

/**
 * The Redwood export screen's state (ExportStateHandler's kind 1, written for this screen's views,
 * FragmentRedwoodExportBinding): the bar shows the progress and the information fades as it
 * rises; once the video is in the gallery the sharing row shows and the rest goes; a failure says
 * so and closes the export.
 */
class ExportStateObserver(private val fragment: RedwoodExportFragment) : Observer<RedwoodExportViewState> {
    private val fade = FastOutLinearInInterpolator()
    private var shownWidth = -1
    private var shownHeight = -1

    override fun onChanged(value: RedwoodExportViewState) {
        val binding = fragment.binding
        var progress = value.redwoodProgress
        when (val state = value.exportState) {
            ExportPreparing -> progress = 0
            ExportFinished -> {
                progress = 100
                binding.cancel.visibility = View.GONE
                binding.shareLinksContainer.visibility = View.VISIBLE
                binding.exportingInfoContainer.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
                fragment.viewModel.trackEvent("video_project_export_finish")
            }
            is ExportFailed -> {
                fragment.viewModel.logEvent("video_project_export_failed")
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.general_somethingWrong), Toast.LENGTH_SHORT).show()
                // A failure shows the toast and then closes the whole activity.
                fragment.requireActivity().finish()
                return
            }
            else -> Unit
        }
        binding.redwoodProgressBar.setProgress(progress)
        binding.infoContainer.alpha = maxOf(0f, 1f - fade.getInterpolation(progress / 100f))
        val video = fragment.viewModel.video ?: return
        // The picture's frame takes the video's ratio once its size is known.
        if (video.width != shownWidth || video.height != shownHeight) {
            val params = binding.imageSwitcher.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "${video.width}:${video.height}"
            binding.imageSwitcher.layoutParams = params
            shownWidth = video.width
            shownHeight = video.height
        }
    }
}
