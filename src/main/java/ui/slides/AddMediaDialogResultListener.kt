/*
 * Handles activity results for AddMediaDialog, with the kind choosing how to read the untyped
 * result: a success flag for a photo, the stored video file for a recording, or a list of URIs for
 * picked media. It pairs with the fields that AddMediaDialogClickListener sets before launching.
 */
package ui.slides

import android.net.Uri
import com.lanrovo.videoeditor.ui.simple.AddMediaDialog
import ui.activityresult.b_2

class AddMediaDialogResultListener(
    val dialog: AddMediaDialog,
    val kind: Int
) : b_2<Any?> {

    override fun g(result: Any?) {
        when (kind) {
            0 -> {
                val success = result as Boolean
                val uri = dialog.photoUri
                if (uri != null) {
                    if (success) {
                        dialog.onPhotoTaken?.invoke(uri)
                        dialog.S0?.dismiss()
                    }
                    // Cleared even when the capture failed, so a cancelled capture leaves nothing
                    // behind for the next result to report.
                    dialog.photoUri = null
                }
            }
            1 -> {
                val video = dialog.videoFile
                if (video != null) {
                    // Only report the recording when something was written to the file
                    if (video.first.length() != 0L) {
                        dialog.onVideoRecorded?.invoke(video.second)
                    }
                    dialog.videoFile = null
                    dialog.S0?.dismiss()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val uriList = result as List<Uri>
                // An empty list reports nothing but still reaches the dismiss call below.
                if (!uriList.isEmpty()) {
                    dialog.onMediaPicked?.invoke(uriList)
                }
                dialog.S0?.dismiss()
            }
        }
    }
}
