/*
 * Routes taps in the add-media sheet to one of several actions, chosen by the kind fixed at
 * construction rather than by the tapped view, so one class serves every button. Each branch reads
 * and writes fields on the AddMediaDialog it holds: sign-in checks through the stored login token,
 * launcher calls for the picker and camera, and a URL input dialog. The capture branches store the
 * target file or URI on the dialog before launching, because AddMediaDialogResultListener reads
 * those same fields when the result comes back.
 */
package ui.slides

import android.view.LayoutInflater
import android.view.View
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.jalvomex.R
import databinding.AdjustItemBinding
import app.dialogs.DialogDismissListener
import app.dialogs.DialogFactory
import app.dialog.ActionClickListener
import media.MediaPicker
import prefs.AppPreferences
import watchers.InputTextWatcher

class AddMediaDialogClickListener(
    val dialog: AddMediaDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // getString can still return null, so the check below treats null and empty alike,
                // and either one shows the alert instead of invoking the stock footage callback.
                val token = AppPreferences.preferences.getString("login_token_key", "")
                // A stored login token means the user is signed in
                if ((token ?: "").isNotEmpty()) {
                    dialog.onStockFootageClick?.invoke()
                } else {
                    DialogFactory.showAlert(
                        dialog.l0(),
                        dialog.getString(R.string.editor_alert_stock_footage),
                        dialog.alertConfig
                    )
                }
                // Runs for both outcomes, after the callback or after the alert.
                dialog.S0?.dismiss()
            }
            1 -> {
                if (dialog.L()) {
                    val request = com.bumptech.glide.d_2.i(h.d_2.a)
                    dialog.pickMediaLauncher.a(request)
                }
            }
            // Kinds 2 and 6 behave the same: they only call dismiss on S0.
            2 -> dialog.S0?.dismiss()
            3 -> {
                if (dialog.L()) {
                    // Stored before the launch because the result listener's video branch reads
                    // videoFile to find the written file, then sets it back to null.
                    val video = MediaPicker.createVideoFile(dialog)
                    dialog.videoFile = video
                    dialog.captureVideoLauncher.a(video.second)
                }
            }
            4 -> {
                // Unlike kind 0, this branch never calls dismiss on S0, whether the media library
                // opens or the alert is shown.
                if (dialog.L()) {
                    val token = AppPreferences.preferences.getString("login_token_key", "")
                    if ((token ?: "").isNotEmpty()) {
                        val fragment = SlidesMediaLibFragment()
                        fragment.onMediaSelected = dialog::onMediaLibClick
                        fragment.F0(dialog.A(), "SlidesMediaLibFragment")
                    } else {
                        DialogFactory.showAlert(
                            dialog.l0(),
                            dialog.getString(R.string.editor_alert_mediaLibrary),
                            dialog.alertConfig
                        )
                    }
                }
            }
            5 -> {
                if (dialog.L()) {
                    // The URI is kept on the dialog before launching because the photo result
                    // branch reports only through photoUri and clears it afterwards.
                    val uri = MediaPicker.createPhotoUri(dialog)
                    dialog.photoUri = uri
                    dialog.takePictureLauncher.a(uri)
                }
            }
            6 -> dialog.S0?.dismiss()
            else -> {
                // Any kind above 6, or any negative kind, lands here.
                if (dialog.L()) {
                    val binding = AdjustItemBinding.inflate(LayoutInflater.from(dialog.l0()))
                    val alertDialog = `in`.b_2(dialog.l0(), R.style.AppTheme_Dialog_Input)
                        .a(binding.root)
                        .create()
                    binding.titleTxt.text = dialog.getString(R.string.editor_mediaURL)
                    val urlInput = binding.urlInput
                    urlInput.hint = dialog.getString(R.string.editor_mediaURL)
                    urlInput.addTextChangedListener(InputTextWatcher(binding, 1))
                    binding.confirmBtn.setOnClickListener(ActionClickListener(binding, alertDialog, dialog, 15))
                    binding.cancelBtn.setOnClickListener(DialogDismissListener(alertDialog, 3))
                    alertDialog.show()
                }
                // Runs whether or not L() passed, so dismiss is called on S0 even when no URL
                // dialog was built.
                dialog.S0?.dismiss()
            }
        }
    }
}
