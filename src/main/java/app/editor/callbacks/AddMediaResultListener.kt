/*
 * Receives activity results for AddMediaDialog, with requestCode choosing how the untyped result
 * is cast and which dialog callback receives it. Codes 0 and 1 consume state that the click
 * handler stored on the dialog and clear it afterwards, so a stale value is never reused.
 */
package app.editor.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog

class AddMediaResultListener(val dialog:AddMediaDialog,val requestCode:Int):ActivityResultCallback<Any?>{
  override fun onActivityResult(result: Any?) {
    when(requestCode){
      0 -> {
        val success = result as Boolean
        dialog.mediaUri?.let{uri->
          if (success) {
            dialog.onVideoSelected?.invoke(uri)
            dialog.dialog?.dismiss()
          }
          dialog.mediaUri = null
        }
      }
      1 -> {
        dialog.pendingCapture?.let { pendingCapture ->
          if (pendingCapture.first.length() != 0L) {
            dialog.onImageSelected?.invoke(pendingCapture.second)
          }
          dialog.pendingCapture = null
          dialog.dialog?.dismiss()
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val uriList = result as List<Uri>
        // An empty list, e.g. a cancelled pick, skips the callback but still dismisses.
        if (uriList.isNotEmpty()) {
          dialog.onMediaSelected?.invoke(uriList)
        }
        dialog.dialog?.dismiss()
      }
    }
  }
}
