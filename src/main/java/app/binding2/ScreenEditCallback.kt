/*
 * Mode 0 smoothly scrolls the pager to the given page and fails on null; other modes store the
 * index in the view model's selectedPage.
 */
package app.binding2

import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment

class ScreenEditCallback(
    val fragment: ScreenEditFragment,
    val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (mode) {
            0 -> fragment.binding.pager.setCurrentItem((it as Int?)!!, true)
            else -> fragment.viewModel.selectedPage.setValue(it as Int)
        }
    }
}
