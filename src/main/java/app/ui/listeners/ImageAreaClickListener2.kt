/*
 * Turns a tap on one of the image-area bottom sheet's options into an action, chosen by the mode
 * fixed at construction. Modes 0 and 4 launch the fragment's camera and photo-picker launchers,
 * and modes 1, 2 and 5 post editor events or show a sign-in dialog when the media library is
 * unavailable. Mode 3 dispatches a screen property action, and any other mode opens a dialog for
 * typing an image URL. Every branch ends by dismissing the bottom sheet, whether or not its action
 * ran.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.dialogs.Dialogs
import app.editor.EditorViewModel
import app.editor4.ScreenPropertyAction
import app.events.Event
import app.media.MediaDataMapper
import app.project.sync2.StockType
import app.ui.clicks.SaveUrlClickListener
import app.videoeditor.model.AddIconsEvent
import app.videoeditor.model.MediaLibraryEvent
import insets.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrovo.design.databinding.DialogImageUrlBinding
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.jalvomex.R

class ImageAreaClickListener(
    @JvmField val fragment: ImageAreaFragment,
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The fragment may have been detached while the sheet was open, and requireContext
                // throws on a detached fragment, so the launch and any dialog run only while it is
                // added.
                if (fragment.isAdded) {
                    val uri = com.bumptech.glide.e_2.g(fragment)
                    // Saved on the fragment before launching because the camera contract reports
                    // only a Boolean, so the result callback has to read the picture's URI back
                    // from here.
                    fragment.imageUri = uri
                    fragment.takePictureLauncher.launch(uri)
                }
                dialog.dismiss()
            }
            1 -> {
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    val areaId = fragment.areaId
                    val events = viewModel.events
                    val projectManager = viewModel.projectManager
                    val templateId = projectManager.templateId
                    // A null projectId falls back to the manager's defaultProjectId.
                    val projectId = projectManager.projectId ?: projectManager.defaultProjectId
                    events.i(Event(AddIconsEvent(areaId, templateId, projectId)))
                }
                dialog.dismiss()
            }
            2 -> {
                val state = fragment.viewModel.fonts.value
                // A null state counts as unavailable, so the sign-in dialog is shown instead of
                // the library.
                if (state?.mediaLibraryAvailable ?: false) {
                    val viewModel = fragment.viewModel
                    val areaId = fragment.areaId
                    viewModel.events.i(Event(MediaLibraryEvent(areaId, false)))
                } else if (fragment.isAdded) {
                    Dialogs.showSignInMediaDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.editor_alert_mediaLibrary),
                        fragment.authNavigation
                    )
                }
                dialog.dismiss()
            }
            3 -> {
                val viewModel = fragment.viewModel
                val areaId = fragment.areaId
                // This branch has no isAdded check; it reads only the fragment's view model and
                // area id.
                viewModel.dispatchAction(ScreenPropertyAction(viewModel.projectRepository, areaId, 5))
                dialog.dismiss()
            }
            4 -> {
                if (fragment.isAdded) {
                    // The ImageOnly filter limits the system picker to images; the picked Uri, or
                    // null on cancel, goes to the launcher's registered callback.
                    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    fragment.permissionLauncher.launch(request)
                    fragment.session.logEvent("device_library_open", null)
                }
                dialog.dismiss()
            }
            5 -> {
                val state = fragment.viewModel.fonts.value
                // Same availability rule as mode 2, but the stock image request goes through
                // EditorViewModel.emitAssetEvent with a MediaDataMapper bound to this fragment.
                if (state?.mediaLibraryAvailable ?: false) {
                    EditorViewModel.emitAssetEvent(
                        fragment.viewModel,
                        StockType.IMAGE,
                        null,
                        MediaDataMapper(2, fragment),
                        4
                    )
                } else if (fragment.isAdded) {
                    Dialogs.showSignInMediaDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.editor_alert_stock_footage),
                        fragment.authNavigation
                    )
                }
                dialog.dismiss()
            }
            else -> {
                if (fragment.isAdded) {
                    /* show dialog for url input */
                    val bindingInput =
                        DialogImageUrlBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                    val dialogInput =
                        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AppTheme_Dialog_Input)
                            .setView(bindingInput.root)
                            .create()

                    /* listen input change */
                    bindingInput.dialogInputET.addTextChangedListener(UrlInputWatcher(0, bindingInput))
                    bindingInput.dialogSaveBtn.setOnClickListener(
                        SaveUrlClickListener(bindingInput, fragment, dialogInput, 1)
                    )

                    // Cancel closes only the input dialog; the bottom sheet was already dismissed
                    // right after the input dialog was shown.
                    bindingInput.dialogCancelBtn.setOnClickListener {
                        dialogInput.dismiss()
                    }

                    dialogInput.show()
                }
                // Dismissing the sheet leaves the input dialog open, because that dialog is a
                // separate window built from the fragment's context.
                dialog.dismiss()
            }
        }
    }
}
