/*
 * Handles clicks for the add-media dialog, where clickId picks the action each listener instance
 * performs. Actions that need an account read the stored login token and either go ahead or show a
 * sign-in dialog. Picker actions first check addMediaDialog.L() and then launch one of the
 * dialog's activity launchers. Before launching, they store any pending file or URI on the dialog
 * so AddMediaResultListener can read it when the result arrives. Ids 2 and 6 only dismiss the
 * dialog.
 */
package app.editor.callbacks

import android.view.LayoutInflater
import android.view.View
import app.binding.DialogVideoUrlBinding
import app.dialogs.Dialogs
import app.support.AppHelpers
import app.task.SwitchClickListener
import app.ui.listeners.DismissOnClickListener
import app.ui.listeners.InputWatcher
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.jalvomex.R
import h.d_2

class AddMediaClickListener(val addMediaDialog:AddMediaDialog,val clickId:Int):View.OnClickListener{
  override fun onClick(v:View?){
    when(clickId){
      0 -> {
        // An empty string, or a null from getString, counts as signed out, so the sign-in prompt
        // is shown instead of the media picker.
        val value = b5_2.b.getString("login_token_key", "") ?: ""
        if (value.isNotEmpty()) {
          addMediaDialog.mediaPicker?.invoke()
        } else {
          Dialogs.showSignInMediaDialog(
            context = addMediaDialog.requireContext(),
            message = addMediaDialog.getString(R.string.editor_alert_stock_footage),
            viewModel = addMediaDialog.viewModel.value
          )
        }
        // Dismissed in both branches, so the add-media dialog closes whether the picker or the
        // sign-in prompt follows.
        addMediaDialog.dialog?.dismiss()
      }
      1 -> {
        if(addMediaDialog.L()){
          val intent = AppHelpers.buildPickRequest(d_2.a)
          addMediaDialog.takePictureLauncher.launch(intent)
        }
      }
      2 -> addMediaDialog.dialog?.dismiss()
      3 -> {
        if(addMediaDialog.L()){
          val captureFile = e_2.h(addMediaDialog)
          // Stored before launching; AddMediaResultListener later checks the length of
          // pendingCapture.first, passes second to onImageSelected and clears it.
          addMediaDialog.pendingCapture=captureFile
          addMediaDialog.pickVideoLauncher.launch(captureFile.second)
        }
      }
      4 -> {
        if(addMediaDialog.L()){
          val token = b5_2.b.getString("login_token_key", "") ?: ""
          if (token.isNotEmpty()) {
            SlidesMediaLibFragment().apply {
              // The fragment reports picks straight back to the dialog through onMediaLibClick.
              mediaSelectionListener = addMediaDialog::onMediaLibClick
              F0(addMediaDialog.A(), SlidesMediaLibFragment::class.java.simpleName)
            }
          } else {
            Dialogs.showSignInMediaDialog(
              context = addMediaDialog.requireContext(),
              message = addMediaDialog.getString(R.string.editor_alert_mediaLibrary),
              viewModel = addMediaDialog.viewModel.value
            )
          }
        }
      }
      5 -> {
        if(addMediaDialog.L()){
          val createMediaUri = e_2.g(addMediaDialog)
          // Kept on the dialog so the result listener can hand this same URI to onVideoSelected on
          // success and then clear it.
          addMediaDialog.mediaUri = createMediaUri
          addMediaDialog.pickMediaLauncher.launch(createMediaUri)
        }
      }
      6 -> addMediaDialog.dialog?.dismiss()
      else -> {
        // Any clickId other than 0 to 6 opens a separate URL input dialog; its save button is
        // wired to SwitchClickListener with the binding, the new dialog and addMediaDialog.
        if(addMediaDialog.L()){
          val inflate = DialogVideoUrlBinding.inflate(LayoutInflater.from(addMediaDialog.requireContext()))
          val create = MaterialAlertDialogBuilder(addMediaDialog.requireContext(),R.style.AppTheme_Dialog_Input).setView(inflate.root).create()
          inflate.videoUrlLabel.text=addMediaDialog.getString(R.string.editor_mediaURL)
          inflate.inputEditText.hint=addMediaDialog.getString(R.string.editor_mediaURL)
          inflate.inputEditText.addTextChangedListener(InputWatcher( inflate ,1))
          inflate.saveButton.setOnClickListener(SwitchClickListener(inflate,create,addMediaDialog,5))
          inflate.cancelButton.setOnClickListener(DismissOnClickListener(create,2))
          create.show()
        }
        // Runs even when L() is false, unlike ids 1, 3, 4 and 5, which leave the dialog open in
        // that case.
        addMediaDialog.dialog?.dismiss()
      }
    }
  }
}
