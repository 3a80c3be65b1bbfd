package app.ui.support

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolling a lazy list to centre one of its items: the merged AppUtils' scrollToItem, moved out
 * whole (the speaker rows call it).
 */
object ListScroll {
    suspend fun scrollToItem(listState: LazyListState, index: Int) {
        // An index of -1 means nothing to center, so no scroll happens.
        if (index == -1) {
            return
        }
        val layoutInfo = listState.layoutInfo
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        if (item != null) {
            // For a 0..1000 viewport the center is 500; an item at 700 with size 100 has center 750, so
            // the list scrolls 250 px forward over 100 ms.
            val centerOfViewport =
                (listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset) / 2
            val centerOfItem = item.offset + (item.size / 2)
            val scrollAmount: Float = (centerOfItem - centerOfViewport).toFloat()
            val animationSpec =
                tween<Float>(durationMillis = 100)
            listState.animateScrollBy(scrollAmount, animationSpec)
        } else {
            // This jump puts the item at the start of the viewport without animation.
            listState.scrollToItem(index)
            // the item is laid out now, so it can be centered
            scrollToItem(listState, index)
        }
    }
}
