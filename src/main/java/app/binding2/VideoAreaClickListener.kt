/*
 * Handles taps on the rows of the video area's option dialog, much like the image variant. The
 * kind picks one of: area navigation, camera capture, an adjust dialog, media-library or stock
 * browsing, adding an area, or the device picker. Every branch dismisses the host CancelableDialog
 * as its last step. Capture stores both the target uri and the file on the fragment before
 * launching. Library access is gated either on a stored login token or on the view state's
 * mediaLibraryAvailable flag.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AdjustItemBinding
import app.util4.AppHelpers
import app.dialog.ActionClickListener
import app.dialogs.DialogDismissListener
import app.dialogs.DialogFactory
import app.dispatch8.UserProfileLoader
import app.editor.project.MediaType2
import app.editor.screens.AddAreaAction
import app.media.MediaPicker
import app.pickmedia.VideoMediaType
import app.selection.AreaSelectRequest
import app.selection.AreaToggleRequest
import app.ui.DialogBuilder
import app.account2.ViewEvent
import app.widget.CancelableDialog
import com.google.android.material.textfield.TextInputEditText
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R

class VideoAreaClickListener(
    private val fragment: VideoAreaFragment,
    private val dialog: CancelableDialog,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Kinds outside 0..5 fall through to the device video picker.
     */
    override fun onClick(v: View?) = when (kind) {
        // Runs without an isReady check and always issues the select request.
        0 -> {
            val viewModel = fragment.exportViewModel()
            val areaId = fragment.areaId()
            val project = viewModel.project
            viewModel.navigationEvents.i(
                ViewEvent(
                    AreaSelectRequest(
                        areaId,
                        project.id,
                        project.versionId ?: project.defaultVersionId
                    )
                )
            )
            dialog.dismiss()
        }

        1 -> {
            if (fragment.isReady()) {
                MediaPicker.createVideoCaptureTarget(fragment).also {
                    // The pair's first element is the uri handed to the launcher and the second is
                    // the file. Both are stored on the fragment before launch, since the result
                    // arrives only after this method returns.
                    fragment.videoUri = it.first
                    fragment.videoFile = it.second
                    fragment.filePickerLauncher.launch(it.first)
                }
            }
            dialog.dismiss()
        }

        2 -> {
            if (fragment.isReady()) {
                // inflate builds a fresh binding on each tap. Its views are cast to concrete
                // widget types, so a layout using other classes throws ClassCastException.
                AdjustItemBinding.inflate(LayoutInflater.from(fragment.requireContext())).run {
                    val alertDialog = DialogBuilder(
                        fragment.requireContext(),
                        R.style.AppTheme_Dialog_Input
                    )
                        .setView(rootLayout as ConstraintLayout)
                        .create()
                    (inputField as TextInputEditText).addTextChangedListener(CropTextWatcher(this@run, 0))
                    (saveButton as Button).setOnClickListener(
                        ActionClickListener(
                            this,
                            fragment,
                            alertDialog,
                            14,
                        )
                    )
                    (cancelButton as TextView).setOnClickListener(DialogDismissListener(alertDialog, 2))
                    alertDialog.show()
                }
            }
            dialog.dismiss()
        }

        // Browsing the media library requires a logged-in user
        3 -> {
            if (fragment.isReady()) {
                // A missing or empty login_token_key counts as signed out. Unlike the stock
                // branch, this check ignores the view state.
                val uid = AppHelpers.preferences.getString("login_token_key", "")
                if (uid.isNullOrEmpty())
                    DialogFactory.showSignInMediaDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.editor_alert_mediaLibrary),
                        fragment.alertConfig,
                    ) else {
                    // Toggles with true, where the image variant passes false.
                    fragment.exportViewModel().navigationEvents.i(
                        ViewEvent(AreaToggleRequest(fragment.areaId(), true))
                    )
                }
            }
            dialog.dismiss()
        }

        4 -> {
            // Like the image variant's add branch, but it dispatches 6 instead of 5 and has no
            // isReady check.
            fragment.exportViewModel().run {
                dispatch(
                    AddAreaAction(
                        projectId,
                        fragment.areaId(),
                        6
                    )
                )
            }
            dialog.dismiss()
        }

        5 -> {
            fragment.run {
                // Unlike most other branches, neither the render nor the sign-in dialog here waits
                // on isReady.
                if (exportViewModel().viewState.d()?.mediaLibraryAvailable == true)
                    exportViewModel().emitRender(MediaType2.VIDEO, UserProfileLoader(fragment))
                else DialogFactory.showSignInMediaDialog(
                    requireContext(),
                    getString(R.string.editor_alert_stock_footage),
                    alertConfig,
                )
            }
            dialog.dismiss()
        }

        else -> {
            if (fragment.isReady()) {
                // The event is logged only when the picker actually launches.
                fragment.videoPickerLauncher.launch(com.bumptech.glide.d_2.i(VideoMediaType))
                fragment.analytics().logEvent("device_library_open", null)
            }
            dialog.dismiss()
        }
    }
}
