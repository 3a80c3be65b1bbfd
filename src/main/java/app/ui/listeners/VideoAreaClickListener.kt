/*
 * Handles a click on one option of an area options sheet, with kind choosing the option. Every
 * branch ends by dismissing the sheet, whether or not its action ran. Options either emit a
 * navigation Signal through the editor view model's events, run an area command, or open camera,
 * text input, stock or device media pickers. Kinds 1, 2 and 3 and the default act only when
 * app.biometric.L() returns true.
 */
package app.ui.listeners

import alerts.AlertBuilder
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.material.textfield.TextInputEditText
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R
import commands.AreaCommand
import designbinding.DialogInputBinding
import editordata.EditorSettings
import editordata.MediaKind
import java.io.File
import listeners.InputConfirmListener
import mediapick.MediaRequests
import mediatypes.ImageAndVideoType
import navigation.EditAreaDestination
import navigation.MediaLibraryDestination
import pickers.PickerCallback
import prompts.EditorAlerts
import sheets.AreaOptionsSheet
import signals.Signal

// kind selects which option of the area sheet was clicked; the sheet is dismissed afterwards
class VideoAreaClickListener(
    val fragment: VideoAreaFragment,
    val dialog: AreaOptionsSheet,
    val kind: Int
) : OnClickListener {
    override fun onClick(v: View) {
        val r = fragment
        when (kind) {
            0 -> {
                val viewModel = r.editorViewModel
                val i = r.areaId
                val events = viewModel.events
                val project = viewModel.projectState
                val h1 = project.projectId
                val i2 = project.selectedTemplateId
                // selectedTemplateId wins when non-null; for example, selectedTemplateId null and
                // templateId 7 give a destination with 7.
                val l2 = i2 ?: project.templateId
                val destination = EditAreaDestination(i, h1, l2)
                events.i(Signal(destination))
                dialog.dismiss()
            }
            1 -> {
                if (app.biometric.L()) {
                    val capture = com.bumptech.glide.e_2.h(r)
                    val uri = capture.r as Uri
                    // The capture's uri and file are stored on the fragment before the camera
                    // launch, which receives the same uri.
                    r.captureUri = uri
                    r.captureFile = capture.g as File
                    r.cameraLauncher.launch(uri)
                }
                dialog.dismiss()
            }
            2 -> {
                if (app.biometric.L()) {
                    val inputBinding = DialogInputBinding.inflate(LayoutInflater.from(r.requireContext()))
                    // The input dialog is created before its listeners are attached. Confirm gets
                    // the binding, fragment and dialog with kind 4, and cancel gets the dialog
                    // with kind 1.
                    val alertDialog = AlertBuilder(r.requireContext(), R.style.AppTheme_Dialog_Input)
                        .setView(inputBinding.root as ConstraintLayout)
                        .create()
                    (inputBinding.input as TextInputEditText).addTextChangedListener(InputTextWatcher(inputBinding, 0))
                    (inputBinding.confirmButton as Button).setOnClickListener(InputConfirmListener(inputBinding, r, alertDialog, 4))
                    (inputBinding.cancelButton as TextView).setOnClickListener(DialogClickListener(alertDialog, 1))
                    alertDialog.show()
                }
                dialog.dismiss()
            }
            3 -> {
                if (app.biometric.L()) {
                    val token = b5_2.b.getString("login_token_key", "")
                    // A null or empty login token counts as logged out and shows the media library
                    // alert instead of navigating.
                    val loggedOut = (token ?: "").isEmpty()
                    when (loggedOut) {
                        false -> {
                            val viewModel = r.editorViewModel
                            val i = r.areaId
                            viewModel.events.i(Signal(MediaLibraryDestination(i, true)))
                        }
                        true -> {
                            EditorAlerts.show(
                                r.requireContext(),
                                r.getString(R.string.editor_alert_mediaLibrary),
                                r.promptNavigator
                            )
                        }
                    }
                }
                dialog.dismiss()
            }
            4 -> {
                val viewModel = r.editorViewModel
                val i = r.areaId
                // Executes an AreaCommand for this area on the view model's session with code 6;
                // no confirmation is asked first.
                viewModel.execute(AreaCommand(viewModel.session, i, 6))
                dialog.dismiss()
            }
            5 -> {
                // Null settings are treated like canUseStock being false, so the stock footage
                // alert shows.
                val settings = r.editorViewModel.settings.d() as EditorSettings?
                if (settings?.canUseStock == true) {
                    // The picker gets video as the media kind and a PickerCallback of kind 5 bound
                    // to this fragment.
                    r.editorViewModel.openStockPicker(MediaKind.VIDEO, PickerCallback(5, r), null)
                } else {
                    EditorAlerts.show(
                        r.requireContext(),
                        r.getString(R.string.editor_alert_stock_footage),
                        r.promptNavigator
                    )
                }
                dialog.dismiss()
            }
            else -> {
                if (app.biometric.L()) {
                    // Requests images and videos from the device picker and logs
                    // device_library_open with no parameters after launching.
                    val request = MediaRequests.build(ImageAndVideoType)
                    r.mediaPickerLauncher.launch(request)
                    r.analytics.logEvent("device_library_open", null)
                }
                dialog.dismiss()
            }
        }
    }
}
