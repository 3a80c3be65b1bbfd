package pager

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow

/**
 * A full-screen vertical pager over [items], opening at [initialPage]: each page's content, the
 * page settled on handed to [onPageChanged], a double tap on a page handed to [onDoubleTap] with its
 * item; while more items are loading ([isLoading]) a last page shows that they are coming.
 */
@Composable
fun <T> EndlessVerticalPager(
    modifier: Modifier?,
    isLoading: Boolean,
    items: List<T>,
    initialPage: Int,
    pageContent: @Composable (T, Int) -> Unit,
    onPageChanged: (Int) -> Unit,
    onDoubleTap: (T) -> Unit,
) {
    val pageCount = items.size + if (isLoading) 1 else 0
    val pagerState = rememberPagerState(initialPage = initialPage) { pageCount }
    val currentOnPageChanged = rememberUpdatedState(onPageChanged)
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { currentOnPageChanged.value(it) }
    }
    VerticalPager(state = pagerState, modifier = (modifier ?: Modifier).fillMaxSize()) { page ->
        if (page < items.size) {
            val item = items[page]
            Box(Modifier.fillMaxSize().pointerInput(item) { detectTapGestures(onDoubleTap = { onDoubleTap(item) }) }) {
                pageContent(item, page)
            }
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
