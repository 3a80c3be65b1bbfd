package styles

import com.lanrovo.videoeditor.ui.style.FontsFragment
import app.ui.dialog.FontSlot

/**
 * The fonts page's actions (kind): 1 the owner of its view model (the Style tab), 0 the pencil: the
 * font list for the primary font.
 */
class FontsFragmentAction<T>(private val fragment: FontsFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> fragment.requireParentFragment()
        else -> fragment.showFontListDialog(FontSlot.Primary, fragment.fontsViewModel.viewState.value?.primary?.id)
    } as T
}
