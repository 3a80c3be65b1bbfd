/*
 * Forwards a page index from a ScreenEditFragment. Kind 0 passes it, with true, to the view
 * pager's b; any other kind hands it to the view model's pagePosition through k. NoResult is
 * always returned.
 */
package app.ui.listeners

import app.core.NoResult
import app.functions.ValueCallback

class ScreenEditCallback(val c: com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment, val kind: Int) :
    ValueCallback {
    override fun invoke(p0: Any): Any? {
        // A non-Int argument fails this cast with ClassCastException.
        val mode = p0 as Int
        when (kind) {
            0 -> {
                val f = c
                val binding = f.binding
                val p = binding.viewPager
                p.b(mode, true)
            }
            else -> {
                val f = c
                val h = f.viewModel
                h.pagePosition.k(mode)
            }
        }
        return NoResult
    }
}
