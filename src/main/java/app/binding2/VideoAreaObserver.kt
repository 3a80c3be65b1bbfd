/*
 * Observer for VideoAreaFragment; the kind decides how the emitted value is read. The cases are a
 * delayed area refresh, reopening the options sheet, collecting mime types, or resetting the
 * thumbnail placeholder.
 */
package app.binding2

import app.area.AreaRunnable
import app.editor.project.ThumbnailResetEvent
import app.media3.SupportedMime
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R

class VideoAreaObserver(
    private val fragment: VideoAreaFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null area is still passed on. The runnable is posted on the root view's
                // handler to run no sooner than 200 ms later.
                val area = p1 as Area?
                fragment.binding.root.postDelayed(AreaRunnable(fragment, false, area, 28), 200L)
            }

            // Show the options dialog again for this area if it is not already showing
            1 -> (p1 as Int?)?.let { noty ->
                if (noty == fragment.areaId() && fragment.editorViewModel().currentArea.d() != null) {
                    // A null sheet, or one that is already showing, is left alone, so repeated
                    // emissions never call show twice.
                    fragment.optionsSheet?.let { bottomSheetDialog ->
                        if (!bottomSheetDialog.isShowing) bottomSheetDialog.show()
                    }
                }
            }

            2 -> {
                // Appends, so each emission adds to what earlier ones collected.
                fragment.selectedItems.addAll(
                    (p1 as List<SupportedMime>).map { mime -> mime.mime }
                )
            }

            else -> {
                // Any value other than a ThumbnailResetEvent throws ClassCastException here.
                p1 as ThumbnailResetEvent
                fragment.binding.placeholderImage.setImageResource(R.drawable.ic_video_thumb_placeholder)
                fragment.binding.placeholderImage.setImageResource(R.drawable.ic_video_thumb_placeholder)
            }
        }
    }
}
