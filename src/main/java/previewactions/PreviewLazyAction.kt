package previewactions

import com.lanrovo.videoeditor.ui.preview.PreviewFragment

/**
 * What the Preview tab hands its lazies (kind): the owner its view models are kept by, the editor for
 * the editor's view model (0), else the tab itself (1 to 4).
 */
class PreviewLazyAction(private val fragment: PreviewFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) fragment.requireActivity() else fragment
}
