/*
 * Routes one view's layout changes to a handler chosen by kind, and casts target to the type that
 * handler needs. Kind 0 serves a carousel layout manager, kind 1 a player's settings popup, kind 2
 * an overflow menu's compact mode, and kind 3 the canvas view. Every other kind follows keyboard
 * state for the search view.
 */
package app.ui.listener

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import app.overflow.OverflowAction
import app.overflow.OverflowMenuHolder
import app.task.TaskRunnable
import app.log.AppLog
import app.media.compose.BaseInserter
import app.media.compose.GiphySearchView
import app.media.compose.MediaUtils
import app.ui.search.KeyboardState
import com.google.android.material.carousel.CarouselLayoutManager
import com.lanrovo.lanrovo.canvas.CanvasView

class LayoutChangeListener(val kind: Int, val target: Any): View.OnLayoutChangeListener {
  override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    // If kind and target type do not match, the cast throws ClassCastException.
    when (kind) {
      0 -> (target as CarouselLayoutManager).let {
        // Only a change in width or height posts the task, so a move that keeps the size does
        // nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) view!!.post(TaskRunnable(21, it))
      }
      1 -> (target as PlayerControlView).let {
        val margin = it.settingsWindowMargin
        val popupWindow = it.settingsWindow
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing) {
          it.updateSettingsWindowSize()
          // Keeps the popup's right and bottom edges margin px inside the view's. For example, a
          // width of 1080, a popup of 400 and a margin of 16 give an x offset of 664. The -1
          // values keep the current size.
          popupWindow.update(view, it.width - popupWindow.width - margin, -popupWindow.height - margin, -1, -1)
        }
      }
      2 -> (target as OverflowMenuHolder).let {
        val containerView = it.containerView
        val containerWidth = containerView.width - containerView.paddingLeft - containerView.paddingRight
        val containerHeight = containerView.height - containerView.paddingBottom - containerView.paddingTop
        val headerView = it.headerView
        // Header sizes leave out padding, and the header height adds its vertical margins.
        val headerWidth = OverflowMenuHolder.measureWidth(headerView) - (headerView?.paddingLeft ?: 0) - (headerView?.paddingRight ?: 0)
        val headerHeight = (headerView?.let { header -> header.height + ((header.layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0) - (headerView?.paddingTop
            ?: 0) - (headerView?.paddingBottom ?: 0)
        val menuWidth = OverflowMenuHolder.measureWidth(it.leftView) + OverflowMenuHolder.measureWidth(it.rightView)
        val largestWidth = maxOf(headerWidth, menuWidth)
        val footerHeight = it.bottomView?.let { footer -> footer.height + ((footer.layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0
        // Compact when the content is no wider than the header or the side menus. It is also
        // compact when height is at most header plus twice the footer: 300 against 100 + 2×100 is
        // compact.
        val compact = containerWidth <= largestWidth || containerHeight <= headerHeight + footerHeight * 2
        if (it.compact != compact) {
          it.compact = compact
          view!!.post(OverflowAction(it, 1))
        }
        // Reads the flag just updated above.
        if (!it.compact && right - left != oldRight - oldLeft) view!!.post(OverflowAction(it, 2))
      }
      3 -> CanvasView.onViewLayoutChanged(target as CanvasView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
      else -> (target as GiphySearchView).let {
        if (oldBottom != bottom) {
          // If the bottom moves up, for example from 1800 to 1000, the keyboard counts as open.
          val keyboardState = if (oldBottom > bottom) KeyboardState.OPEN else KeyboardState.CLOSED
          if (keyboardState != it.pKeyboardState) {
            it.pKeyboardState = keyboardState
            it.searchBar?.setKeyboardState(keyboardState)
            if (it.pKeyboardState == KeyboardState.OPEN) MediaUtils.openSearch(it) else {
              AppLog.logger.debug("releaseFocus")
              it.mediaSelectorView?.setActive(false)
            }
            // Runs after both branches, but only on a real state change.
            BaseInserter.loadSuggestions(it)
          }
        }
      }
    }
  }
}
