/*
 * Receives activity results for ImageAreaFragment and imports the captured or picked image into
 * the fragment's area via viewModel.downloadLocal.
 */
package app.binding2

import android.net.Uri
import com.lanrovo.videoeditor.ui.screen.single.ImageAreaFragment
import ui.activityresult.ResultCallback

class ImageAreaCallback2(
    private val fragment: ImageAreaFragment,
    private val kind: Int,
) : ResultCallback {

    override fun onResult(result: Any?) {
        // Kind 0 expects a Boolean success flag for a capture into imageUri. Any other kind
        // expects a nullable Uri, and null imports nothing.
        when (kind) {

            // Captured image: import it on success, then forget the pending uri
            0 -> (result as Boolean).also { success ->
                fragment.run {
                    // ImageAreaClickListener2 sets this uri before launching the capture; when it
                    // is null, the result is ignored.
                    val uri = imageUri
                    if (uri != null) {
                        if (success) {
                            val viewModel = this.viewModel
                            val context = requireContext()
                            viewModel.downloadLocal(areaId, context, uri)
                        }
                        // Cleared on both success and failure so a later result cannot reuse a
                        // stale uri.
                        imageUri = null
                    }
                }
            }

            else -> (result as Uri?)?.also {
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                viewModel.downloadLocal(
                    fragment.areaId,
                    context,
                    it
                )
            }
        }
    }
}
