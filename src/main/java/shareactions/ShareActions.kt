package shareactions

import com.lanrovo.videoeditor.ui.export.ExportFragment

/** Shares the rendered video's link in [quality] (kind: the screen asking). */
class ShareActions(private val fragment: ExportFragment, private val quality: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.exportViewModel.videoId()?.let { fragment.shareVideoLink(quality, it) }
    }
}
