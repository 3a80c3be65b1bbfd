/*
 * Builds one pager page from the ordinal of the LowerCaseTextItem at the requested index. Ordinal
 * 0 shows EffectChoice with all the stored callbacks. Ordinal 1 shows either a loader, while
 * state.showHistoryTabLoader is set, or HistoryScreen with a remembered ColorPickerListener as its
 * callback. On every path, each c0 call is matched by one r(false) call, and the calls nest in
 * that order.
 */
package app.quaverio.ui

import app.dispatch10.HistoryScreen
import app.dispatch2.ColorPickerListener
import app.editor.references.EditState
import app.effects.EffectChoice
import app.loading.showLoader
import export.state.LowerCaseTextItem
import app.coroutine2.o_2
import util.ToStringHelper

class PagerContent(
    val pages: List<LowerCaseTextItem>,
    val state: EditState,
    val onDismiss: () -> Unit,
    val onAction: (Any?, Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val onSearch: (Any?) -> Unit,
    val onFilter: (Any?) -> Unit,
    val onSort: (Any?) -> Unit,
    val onRefresh: () -> Unit,
    val onRetry: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val onDeselect: (Any?) -> Unit,
    val onExpand: (Any?) -> Unit,
    val onCollapse: (Any?) -> Unit,
    val onOpen: (Any?) -> Unit,
    val onClose: (Any?) -> Unit,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onFinish: () -> Unit,
    val onChange: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val onCopy: (Any?) -> Unit,
    val onMove: (Any?) -> Unit,
    val onShare: (Any?) -> Unit,
    val onLoad: () -> Unit,
    val onError: () -> Unit,
    val footer: (Any?) -> Unit,
    val pagerState: n0.u_2,
    val scope: lk0.y_2,
    val scrollState: o0.y_2,
    val navigator: n2.n_2,
    val onPageIndexChanged: (Any?) -> Unit,
    val modifier: f2.d_2
) : uj0.g_2 {
    override fun b(pagerScope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as o_2
        // page must be an Int within pages; for example, page 1 with two items reads the second
        // item's ordinal, and page 2 would throw IndexOutOfBoundsException.
        val ordinal = pages[page as Int].ordinal
        when (ordinal) {
            0 -> {
                composerImpl.c0(132223719)
                EffectChoice(
                    null, state, onDismiss, onAction, onItemClick, onSearch, onFilter, onSort,
                    onRefresh, onRetry, onSelect, onDeselect, onExpand, onCollapse, onOpen,
                    onClose, onStart, onStop, onFinish, onChange, onDelete, onCopy, onMove,
                    onShare, onLoad, onError, composerImpl, 0
                )
                composerImpl.r(false)
            }
            1 -> {
                composerImpl.c0(133689585)
                // While the loader flag is set, no listener is remembered and HistoryScreen is not
                // shown.
                if (state.showHistoryTabLoader) {
                    composerImpl.c0(133713982)
                    showLoader(0, 0, i0.c_2.y(i0.k2_2.c), composerImpl)
                    composerImpl.r(false)
                } else {
                    composerImpl.c0(133830542)
                    // The remembered callback is rebuilt only when one of its inputs changed.
                    val inputsChanged = composerImpl.i(scope) or composerImpl.i(pages) or
                        // scrollState goes through g while the other three go through i; the
                        // Boolean or does not short-circuit, so all four checks run on every pass.
                        composerImpl.g(scrollState) or composerImpl.i(navigator)
                    var remembered = composerImpl.O()
                    // A new listener is also built when O() returns the u1.k.a object rather than
                    // a stored value.
                    if (inputsChanged || remembered === u1.k.a) {
                        val listener = ColorPickerListener(scope, pages, scrollState, navigator, 1)
                        composerImpl.n0(listener)
                        remembered = listener
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPageSelected = remembered as () -> Unit
                    HistoryScreen(footer, pagerState, onPageSelected, onPageIndexChanged, modifier, composerImpl, 0)
                    composerImpl.r(false)
                }
                // Closes the c0 opened on entering branch 1, after the inner branch has closed its
                // own pair.
                composerImpl.r(false)
            }
            else -> throw ToStringHelper.unexpectedBranch(1943926927, composerImpl, false)
        }
        // Every handled page returns Unit; an unknown ordinal throws instead of returning.
        return Unit
    }
}
