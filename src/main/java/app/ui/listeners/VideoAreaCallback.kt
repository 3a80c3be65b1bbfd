/*
 * Handles values emitted to a VideoAreaFragment, with kind choosing how. An Area schedules delayed
 * work on the root view, an area id may reopen the fragment's dialog, a list of selected items is
 * queued, and a ThumbnailState resets the thumbnail to a placeholder. Every branch returns Unit.
 */
package app.ui.listeners

import callbacks.ValueCallback
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.jalvomex.R
import delayed.DelayedAction
import editordata.ThumbnailState
import selection.SelectedItem

// kind selects which of the fragment's callbacks this instance runs
class VideoAreaCallback(
    val fragment: VideoAreaFragment,
    val kind: Int
) : ValueCallback<Any?> {
    override fun invoke(o: Any?): Any {
        val r = fragment
        return when (kind) {
            0 -> {
                val area = o as Area
                // The action runs 200 ms later on the UI thread through the root view's message
                // queue.
                r.binding.root.postDelayed(DelayedAction(r, 4, area), 200L)
                Unit
            }
            1 -> {
                // Every condition must hold: a non-null id equal to this fragment's areaId, a
                // non-null selected area, and an existing dialog that is not already showing.
                val integer = o as Int?
                if (integer != null && integer == r.areaId && r.areaViewModel.selectedArea.d() as Area? != null) {
                    val dialog = r.dialog
                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                }
                Unit
            }
            2 -> {
                val list0 = o as List<*>
                val list = list0.map { (it as SelectedItem).value }
                r.pendingItems.addAll(list)
                Unit
            }
            else -> {
                o as ThumbnailState
                r.binding.videoThumb.setImageResource(R.drawable.ic_video_thumb_placeholder)
                r.binding.videoThumb.setImageResource(R.drawable.ic_video_thumb_placeholder)
                Unit
            }
        }
    }
}
