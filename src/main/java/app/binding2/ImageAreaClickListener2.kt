/*
 * Handles taps on the rows of the image area's option dialog. The kind picks the action: camera
 * capture, device or stock picking, navigation requests, adding an area, or an image URL prompt.
 * Each branch runs its action, most of them only when fragment.isReady(), and then dismisses the
 * host CancelableDialog whether or not anything ran. Kind 0 stores the capture uri on the fragment
 * so that ImageAreaCallback2 can import it when the result arrives.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import com.lanrovo.jalvomex.R
import app.binding.ImageUrlBinding
import app.dialog.ActionClickListener
import app.dialog.TextChangeDispatcher
import app.dialogs.DialogDismissListener
import app.dialogs.DialogFactory
import app.editor.project.MediaType2
import app.editor.screens.AddAreaAction
import app.media.MediaPicker
import app.pickmedia.ImageMediaType
import app.selection.AreaAddRequest
import app.selection.AreaToggleRequest
import app.ui.DialogBuilder
import app.util5.AppUtils
import app.window.ImageCropCallback
import app.account2.ViewEvent
import app.widget.CancelableDialog

class ImageAreaClickListener2(
    private val fragment: ImageAreaFragment,
    private val dialog: CancelableDialog,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Expression-bodied when; every branch ends with dismiss(), so the result is Unit. Kinds
     * outside 0..5, such as 6 or -1, fall through to the URL dialog.
     */
    override fun onClick(v: View?) = when (kind) {

        0 -> {
            if (fragment.isReady()) {
                val uri = MediaPicker.createImageCaptureUri(fragment)
                // Must be set before launch, because the result callback reads imageUri and drops
                // the result when it is null.
                fragment.imageUri = uri
                fragment.pickImageLauncher.launch(uri)
            }
            dialog.dismiss()
        }

        1 -> {
            if (fragment.isReady()) {
                val viewModel = fragment.exportViewModel()
                val areaId = fragment.areaId()
                val project = viewModel.project
                // The version falls back to defaultVersionId when the project has no versionId.
                viewModel.navigationEvents.i(
                    ViewEvent(
                        AreaAddRequest(
                            areaId,
                            project.id,
                            project.versionId ?: project.defaultVersionId
                        )
                    )
                )
            }
            dialog.dismiss()
        }

        2 -> {
            // Comparing with true treats a null view state as unavailable, which sends control to
            // the sign-in branch.
            if (fragment.exportViewModel().viewState.d()?.mediaLibraryAvailable == true) {
                fragment.exportViewModel().navigationEvents.i(
                    ViewEvent(AreaToggleRequest(fragment.areaId(), false))
                )
            } else if (fragment.isReady()) {
                // Shown only when the fragment is ready, with the media-library alert text.
                DialogFactory.showSignInMediaDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.editor_alert_mediaLibrary),
                    fragment.alertConfig,
                )
            }
            dialog.dismiss()
        }

        3 -> {
            fragment.exportViewModel().run {
                // Runs without the isReady check that guards most other branches.
                dispatch(AddAreaAction(projectId, fragment.areaId(), 5))
            }
            dialog.dismiss()
        }

        4 -> {
            if (fragment.isReady()) {
                // The analytics event is logged only when the picker is actually launched.
                fragment.mediaPickerLauncher.launch(com.bumptech.glide.d_2.i(ImageMediaType))
                fragment.analytics().logEvent("device_library_open", null)
            }
            dialog.dismiss()
        }

        5 -> {
            if (fragment.exportViewModel().viewState.d()?.mediaLibraryAvailable == true) {
                // The selection is delivered to an ImageCropCallback bound to this fragment.
                fragment.exportViewModel().emitRender(
                    MediaType2.IMAGE,
                    onImageSelected = ImageCropCallback(
                        28,
                        fragment,
                    )
                )
            } else if (fragment.isReady()) {
                DialogFactory.showSignInMediaDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.editor_alert_stock_footage),
                    fragment.alertConfig,
                )
            }
            dialog.dismiss()
        }

        // Dialog for entering an image URL
        else -> {
            if (fragment.isReady()) {
                // Inflated with no parent and attachToRoot false, since the view is given to the
                // dialog through setView.
                val view = LayoutInflater.from(fragment.requireContext()).inflate(
                    R.layout.dialog_image_url,
                    null,
                    false,
                )
                val cancelButton = AppUtils.findViewByIdRecursive(view, R.id.dialogCancelBtn) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.dialogCancelBtn)}"
                    )
                val inputField = AppUtils.findViewByIdRecursive(view, R.id.dialogInputET) as TextInputEditText?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.dialogInputET)}"
                    )
                val saveButton = AppUtils.findViewByIdRecursive(view, R.id.dialogSaveBtn) as Button?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.dialogSaveBtn)}"
                    )
                // imageUrlLabel is only checked for presence; ImageUrlBinding does not take it.
                AppUtils.findViewByIdRecursive(view, R.id.imageUrlLabel) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.imageUrlLabel)}"
                    )
                val inputLayout = AppUtils.findViewByIdRecursive(view, R.id.inputLayout) as TextInputLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.inputLayout)}"
                    )
                // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                val binding = ImageUrlBinding(root, cancelButton, inputField, saveButton, inputLayout)
                // The dialog must be created before the listeners, because the save and cancel
                // listeners are both constructed with it.
                val alertDialog = DialogBuilder(
                    fragment.requireContext(),
                    R.style.AppTheme_Dialog_Input
                )
                    .setView(root)
                    .create()
                inputField.addTextChangedListener(TextChangeDispatcher(5, binding))
                saveButton.setOnClickListener(
                    ActionClickListener(
                        binding,
                        fragment,
                        alertDialog,
                        11,
                    )
                )
                cancelButton.setOnClickListener(DialogDismissListener(alertDialog, 1))
                // show() comes last, after every listener is attached. The host dialog is then
                // dismissed below, leaving only the URL dialog on screen.
                alertDialog.show()
            }
            dialog.dismiss()
        }
    }

}
