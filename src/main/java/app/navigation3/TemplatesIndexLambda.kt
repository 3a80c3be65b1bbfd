/*
 * Animates a pager to the page at the index of TEMPLATES in the given list; indexOf gives -1 when
 * TEMPLATES is absent.
 */
package app.navigation3

import androidx.compose.foundation.pager.PagerState
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

suspend fun templatesIndexLambda(
    selectedAssetSlot: PagerState,
    topLevelDestinations: List<TopLevelDestination>,
) {
    val templatesIndex = topLevelDestinations.indexOf(TopLevelDestination.TEMPLATES)
    selectedAssetSlot.animateScrollToPage(templatesIndex)
}
