/*
 * Drives the export screen from a callback value, keyed by kind. Kind 0 ignores the value,
 * launches scheduleTimeout and calls openRedwood for the project. Other kinds take a
 * RedwoodExportViewState and react to its RenderState. They blend its progress values into the
 * progress bar and the content fade, and reapply the thumbnail's aspect ratio, using the
 * fragment's selectedIndex and previousIndex as the last applied width and height.
 */
package app.redwood

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.video.templates.ProjectUtils
import coil.imageLoader
import app.imageloader.ImageRequest
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch

/** Handles back presses and export UI state updates for the redwood export screen. */
class ExportStateHandler(private val kind: Int, private val fragment: RedwoodExportFragment) : (Any?) -> Unit {
	
	override fun invoke(`value`: Any?) {
		when (kind) {
			0 -> {
				val viewModel = fragment.viewModel
				viewModel.scope.launch {
					viewModel.scheduleTimeout()
				}
				fragment.exportTracker.value.openRedwood(
					fragment.requireContext(),
					fragment.viewModel.project.projectId
				)
			}
			else -> {
				val p0 = `value` as RedwoodExportViewState
				// ExportViewModel builds this state so that redwoodProgress carries its averaged
				// templateProgress, and templateProgress carries lastPollTime, which is the
				// project's render progress.
				val actualProgress = p0.exportState
				var redwoodProgress = p0.redwoodProgress
				val templatesProgress: Int = p0.templateProgress
				var progress = templatesProgress
				hl0.d_2.a.b("template progress: $progress")
				when (actualProgress) {
					IdleState, CompletedState -> {
					}
					PreparingState -> {
						redwoodProgress = 0
					}
					is RenderedState -> {
						// Treats the second value as complete, so the blend below becomes the
						// midpoint between redwoodProgress and 100.
						progress = 100
					}
					FinishedState -> {
						fragment.binding.progressBar.setProgress(100)
						fragment.binding.footerView.visibility = View.GONE
						fragment.binding.listContainer.visibility = View.VISIBLE
						fragment.binding.actionView.visibility = View.GONE
						fragment.binding.statusView.visibility = View.GONE
						fragment.viewModel.trackEvent("video_project_export_finish")
					}
					StartingState -> {
						fragment.exportTracker.value.openRedwood(
							fragment.requireContext(),
							fragment.viewModel.project.projectId
						)
					}
					UnavailableState -> {
						fragment.binding.thumbnailView.visibility = View.VISIBLE
					}
					is FailedResult -> {
						fragment.session.trackAction("video_project_export_failed", null)
						Toast.makeText(
							fragment.requireContext(),
							fragment.getString(R.string.general_somethingWrong),
							Toast.LENGTH_SHORT
						).show()
						fragment.requireActivity().finish()
					}
					TemplateType -> {
						ProjectUtils.Redwoodgeneratingscreen(
							fragment.requireContext(),
							{ },
							{ fragment.requireActivity().finish() }
						)
					}
				}
				if (actualProgress.hasTemplates()) {
					// This is the integer average of both values whenever templates are involved:
					// for example, 41 and 80 give 121 / 2 = 60.
					redwoodProgress = (redwoodProgress + progress) / 2
				}
				fragment.binding.progressBar.setProgress(redwoodProgress)
				// The progress fraction passes through the adapter's interpolation (for example,
				// 60 gives 0.6). The content fades as the interpolation rises, and alpha is
				// clamped at 0.
				val selectedIndex: Float = redwoodProgress / 100f
				val interpolation: Float = fragment.adapter.getInterpolation(selectedIndex)
				val previousAlpha: Float = 1 - interpolation
				fragment.binding.contentLayout.alpha = Math.max(0f, previousAlpha)
				val stateData = fragment.viewModel
				val renderedVideo = stateData.renderedVideo
				val (width, height) = if (renderedVideo != null) {
					Pair(renderedVideo.width, renderedVideo.height)
				} else {
					// Without a rendered video the size is 0 by 0, which gives a 0:0 ratio string.
					Pair(0, 0)
				}
				// Only reapply the aspect ratio and thumbnail when the video size changed
				if (width != fragment.selectedIndex || height != fragment.previousIndex) {
					val bitmapView = fragment.binding.bitmapView
					val shapeframelayoutBottom = bitmapView.layoutParams as ConstraintLayout.LayoutParams
					shapeframelayoutBottom.dimensionRatio = "$width:$height"
					bitmapView.layoutParams = shapeframelayoutBottom
					val thumbnailView = fragment.binding.bitmapView
					val exportViewModel = fragment.viewModel
					val thumbnailPath = exportViewModel.projectRepository.getThumbnailPath(exportViewModel.project.projectId)
					// Coil loads the project's thumbnail into the same view with a 100 ms
					// crossfade.
					thumbnailView.context.imageLoader.enqueue(
						ImageRequest.Builder(thumbnailView.context)
							.data(thumbnailPath)
							.target(thumbnailView)
							.crossfade(100)
							.build()
					)
					// Caching the applied size stops later states with an unchanged size from
					// re-queuing the load.
					fragment.selectedIndex = width
					fragment.previousIndex = height
				}
			}
		}
	}
	
}
