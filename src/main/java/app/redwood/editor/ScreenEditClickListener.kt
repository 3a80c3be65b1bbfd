/*
 * Handles two clicks in the screen editor, with the mode chosen by which constructor built the
 * listener. Mode 0 shows DurationEditDialog with the state's duration arguments. Mode 1 first
 * checks every screen for a missing video and shows an alert if one is found. Otherwise it acts on
 * the done action: it either starts an export or render job and opens a bottom sheet of render
 * qualities on the fragment, or it returns a result intent to the activity and closes the editor.
 * The listener reads ProjectState and writes the dialog, binding and adapter fields that the
 * fragment holds.
 */
package app.redwood.editor

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.actions.ExportVideoJob
import app.actions.ProjectState
import app.actions.RenderRequestJob
import app.adapter.MultiViewAdapter
import app.binding.DialogBinding
import app.dialogs.Dialogs
import app.media3.VideoQuality
import app.screens.ScreenValidator
import app.coroutines3.DeferredActionRunner
import insets.BottomSheetDialog
import com.lanrovo.redwood.templates.dialog.DurationEditDialog
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.launch

/** Mode 0 opens the screen duration editor, mode 1 handles the done action. */
class ScreenEditClickListener : View.OnClickListener {

    /**
     * This is set only by the constructors and never changes. Any value other than 0 takes the
     * done-action path in onClick.
     */
    @JvmField
    val mode: Int

    @JvmField
    val state: ProjectState

    @JvmField
    val fragment: RedwoodScreenEditFragment

    /**
     * Only the parameter order tells the two constructors apart. Passing (state, fragment) gives
     * mode 0, the duration editor.
     */
    constructor(state: ProjectState, fragment: RedwoodScreenEditFragment) {
        mode = 0
        this.state = state
        this.fragment = fragment
    }

    /**
     * Passing (fragment, state) gives mode 1, the done action.
     */
    constructor(fragment: RedwoodScreenEditFragment, state: ProjectState) {
        mode = 1
        this.fragment = fragment
        this.state = state
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // With null duration arguments the click does nothing at all.
                val arguments = state.durationArguments
                if (arguments != null) {
                    val id = state.screen.id
                    val manager = fragment.childFragmentManager
                    val dialog = DurationEditDialog()
                    val bundle = bundleOf("DURATION_EDIT_DIALOG_ARGUMENTS" to arguments)
                    // The screen id is optional. Without it the dialog gets only the arguments
                    // bundle.
                    if (id != null) {
                        bundle.putLong("DURATION_EDIT_DIALOG_SCREEN_ID", id.toLong())
                    }
                    dialog.arguments = bundle
                    // It is shown through the child fragment manager under the tag
                    // DurationEditDialog.
                    dialog.show(manager, "DurationEditDialog")
                }
            }
            else -> {
                // Screens missing a video block every done action. The alert's confirm hands the
                // offending screen to DeferredActionRunner with the number 21, and nothing else
                // runs for this click.
                val screen: Screen? = ScreenValidator.findScreenWithMissingVideo(state.screens)
                if (screen != null) {
                    val context = fragment.requireContext()
                    val title = fragment.getString(R.string.video_required_alert_title)
                    val subtitle = fragment.getString(R.string.requiredvideo_required_alert_subtitle)
                    Dialogs.showAlert(
                        context,
                        subtitle,
                        title,
                        showCancelButton = true,
                        onConfirm = DeferredActionRunner(fragment, 21, screen)
                    )
                } else {
                    // The ordinal of doneAction picks the path. Ordinal 0 exports, ordinal 1
                    // returns a result, and any other ordinal throws NoWhenBranchMatchedException.
                    when (state.doneAction.ordinal) {
                        // When export is not allowed, the click goes to authNavigation instead.
                        0 -> if (state.canExport) {
                            val number = fragment.projectId
                            // If projectId is null, no job starts and no dialog opens.
                            if (number != null) {
                                val projectId = number.toLong()
                                // state.quality is mapped to a VideoQuality and back, so the value
                                // passed on is whatever VideoQuality.toValue gives for that match.
                                val renderQuality = VideoQuality.toValue(VideoQuality.fromValue(state.quality))
                                val viewModel = fragment.viewModel
                                val renderOption = state.renderOption
                                // A project that is already rendered goes straight to
                                // ExportVideoJob. Otherwise RenderRequestJob is launched with the
                                // render option. Either job runs on the view model's scope while
                                // the bottom sheet below opens.
                                if (state.isRendered) {
                                    viewModel.coroutineScope().launch(
                                        block = ExportVideoJob(viewModel, projectId, renderQuality, null, 0)
                                    )
                                } else {
                                    viewModel.coroutineScope().launch(
                                        block = RenderRequestJob(viewModel, renderOption, projectId, renderQuality, null)
                                    )
                                }

                                // Bottom sheet listing the available render qualities
                                fragment.dialogRendOptions =
                                    BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialog)
                                // The view is inflated with a null parent. Its root must be a
                                // LinearLayout for the DialogBinding cast below.
                                val dialogView = LayoutInflater.from(fragment.context)
                                    .inflate(R.layout.dialog_export_options_dark, null, false)
                                var viewId = R.id.progress_bar
                                val progressBar =
                                    ViewBindings.findChildViewById<AVLoadingIndicatorView>(dialogView, viewId)
                                // The nested checks return only when both views exist. If either
                                // is missing, control falls to the throw, whose message names the
                                // last id assigned to viewId.
                                if (progressBar != null) {
                                    viewId = R.id.rend_quality_recycler
                                    val recycler = ViewBindings.findChildViewById<RecyclerView>(dialogView, viewId)
                                    if (recycler != null) {
                                        fragment.dialogBinding =
                                            DialogBinding(dialogView as LinearLayout, progressBar, recycler)
                                        // The progress bar starts visible while the quality list
                                        // is empty.
                                        progressBar.visibility = View.VISIBLE
                                        // A new adapter replaces any earlier one on each click,
                                        // built with ScreenEditCallback in mode 1.
                                        fragment.exportOptionAdapter = MultiViewAdapter(ScreenEditCallback(fragment, 1))
                                        val manager = LinearLayoutManager(fragment.requireContext())
                                        fragment.dialogBinding.rendQualityRecycler.layoutManager = manager
                                        fragment.dialogBinding.rendQualityRecycler.itemAnimator = DefaultItemAnimator()
                                        fragment.dialogBinding.rendQualityRecycler.adapter = fragment.exportOptionAdapter
                                        val dialog = fragment.dialogRendOptions
                                        dialog.dismissWithAnimation = true
                                        // The sheet shows the root of the binding just stored.
                                        // Later code that reads fragment.dialogBinding sees these
                                        // same views.
                                        dialog.setContentView(fragment.dialogBinding.root)
                                        fragment.dialogRendOptions.show()
                                        return
                                    }
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(dialogView.resources.getResourceName(viewId))
                                )
                            }
                        } else {
                            // This is reached only when canExport is false.
                            fragment.authNavigation.navigate(fragment)
                        }
                        1 -> {
                            // The result is set before closeEditor, so it is already in place when
                            // the editor closes.
                            val intent = fragment.createResultIntent()
                            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                            fragment.closeEditor()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
