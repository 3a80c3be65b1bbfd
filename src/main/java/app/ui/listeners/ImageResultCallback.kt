/*
 * Receives activity results for the image area fragment and passes the picture's URI to the view
 * model's downloadLocalFile for the fragment's area. Mode 0 expects the camera's Boolean and reads
 * the URI stored on the fragment before launch; other modes expect a nullable Uri, where null
 * means nothing was picked.
 */
package app.ui.listeners

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment

class ImageResultCallback(
    @JvmField val fragment: ImageAreaFragment,
    @JvmField val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val success = result as Boolean
                val uri = fragment.imageUri
                if (uri != null) {
                    if (success) {
                        val viewModel = fragment.viewModel
                        val context = fragment.requireContext()
                        viewModel.downloadLocalFile(fragment.areaId, context, uri)
                    }
                    // Cleared even when capture failed, so a later result cannot reuse a stale
                    // URI.
                    fragment.imageUri = null
                }
            }
            else -> {
                val uri = result as Uri?
                if (uri != null) {
                    val viewModel = fragment.viewModel
                    val context = fragment.requireContext()
                    viewModel.downloadLocalFile(fragment.areaId, context, uri)
                }
            }
        }
    }
}
