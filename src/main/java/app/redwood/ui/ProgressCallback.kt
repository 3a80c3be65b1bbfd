/*
 * Handles two callbacks for the export fragment, chosen by vBinder: 0 relaunches an export job and
 * reopens the project in the editor, and any other value applies a ProgressUpdate to the screen.
 * For an update, the state first adjusts the two progress values or switches views, shows a
 * dialog, or toasts and finishes the activity. The resulting progress then drives the progress bar
 * and fades the background panel. The preview's aspect ratio and thumbnail are reloaded only when
 * the session size differs from the size last stored on the fragment.
 */
package app.redwood.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.colorpicker.DialogSpec
import coil.load
import com.lanrovo.lanrovo.RedwoodExportFragment
import com.lanrovo.jalvomex.R
import ui.projects.showDialog
import kotlinx.coroutines.launch
import app.dispatch6.FragmentCallback

class ProgressCallback(val f: RedwoodExportFragment, val vBinder: Int) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (this.vBinder) {
            0 -> {
                val fragment = this.f
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ExportJob(viewModel, null, 1))
                val router = fragment.editorRouter
                val context: Context = fragment.requireContext()
                val projectId = fragment.viewModel.project.projectId
                router.openProject(context, projectId)
                return Unit
            }
            else -> {
                val update = o as ProgressUpdate
                val state = update.state
                var progress = update.progress
                var templateProgress = update.templateProgress
                gn0.d_2.a.b("template progress: $templateProgress")

                val fragment = this.f
                // ExportStarting and TemplatesQueued leave both progress values as received.
                if (state != ExportStarting && state != TemplatesQueued) {
                    if (state == ExportIdle) {
                        progress = 0
                    } else if (state is TemplatesDone) {
                        templateProgress = 100
                    } else if (state == ExportFinished) {
                        // Finished forces the bar to 100 before the result views replace the
                        // preview, but the bar is set again below from progress.
                        fragment.binding.components.setProgress(100)
                        fragment.binding.previewComponents.visibility = View.GONE
                        fragment.binding.resultBindings.visibility = View.VISIBLE
                        fragment.binding.doneBtn.visibility = View.GONE
                        fragment.binding.progressDetails.visibility = View.GONE

                        fragment.viewModel.launchTask("video_project_export_finish")
                    } else if (state == ExportClosed) {
                        val router = fragment.editorRouter
                        val context: Context = fragment.requireContext()
                        val projectId = fragment.viewModel.project.projectId
                        router.openProject(context, projectId)
                    } else if (state == ExportRetryAvailable) {
                        fragment.binding.makeAnotherBtn.visibility = View.VISIBLE
                    } else if (state is ExportFailed) {
                        fragment.analytics.logEvent("video_project_export_failed", null)
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.general_somethingWrong), Toast.LENGTH_SHORT).show()
                        fragment.requireActivity().finish()
                    } else {
                        // Any state not matched above must be ExportBlocked, which opens a dialog;
                        // any other state throws.
                        if (state != ExportBlocked) {
                            throw NoWhenBranchMatchedException()
                        }
                        val context: Context = fragment.requireContext()
                        val callback = FragmentCallback(4, fragment)
                        showDialog(context, DialogSpec(11), callback)
                    }
                }

                // Both render phases report separately; the shown progress is their mean
                if (state.averagesProgress()) {
                    // Integer division, so progress 40 and template progress 75 give 57.
                    progress = (progress + templateProgress) / 2
                }

                fragment.binding.components.setProgress(progress)

                // The fraction is in 0..1, so progress 50 passes 0.5; the panel alpha is 1 minus
                // the interpolated value, clamped at 0, which fades the panel out as progress
                // rises.
                val interpolation = fragment.progressInterpolator.getInterpolation(progress / 100.0f)

                fragment.binding.backgroundPanel.alpha = Math.max(0.0f, 1.0f - interpolation)

                val viewModel = fragment.viewModel
                val zero = 0
                val session = viewModel.video
                // A null session gives a 0:0 size, which becomes the preview's ratio if it differs
                // from the stored size.
                val size = if (session != null) {
                    Pair(session.width, session.height)
                } else {
                    Pair(zero, zero)
                }

                val width = size.first
                val height = size.second

                // Comparing with the fragment's stored size avoids reloading the preview on every
                // update; the new size is stored only after the reload.
                if (width != fragment.lastWidth || height != fragment.lastHeight) {
                    val imageView: View = fragment.binding.previewImage
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "$width:$height"
                    imageView.layoutParams = layoutParams

                    val preview: ImageView = fragment.binding.previewImage
                    val exportViewModel = fragment.viewModel
                    val path = exportViewModel.templateRepo.thumbnailPath(exportViewModel.project.projectId)
                    // Loads the project's thumbnail with a 100 ms crossfade.
                    preview.load(path) {
                        crossfade(100)
                    }

                    fragment.lastWidth = width
                    fragment.lastHeight = height
                }

                return Unit
            }
        }
    }
}
