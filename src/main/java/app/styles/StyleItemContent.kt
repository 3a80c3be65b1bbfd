package app.styles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ai.AIStyleModel

/**
 * Leading "none" item of the style grid, selected while no style id is set
 */
internal fun noneStyleGridItem(
    selectedStyleId: Long?,
    onStyleSelected: (AIStyleModel?) -> Unit
): @Composable LazyGridItemScope.() -> Unit = {
    NoneStyleItem(
        isSelected = selectedStyleId == null || selectedStyleId == 0L,
        onClick = { onStyleSelected(null) }
    )
}

/**
 * Leading "none" item of the style row, selected while no style id is set
 */
internal fun noneStyleListItem(
    selectedStyleId: Long?,
    onStyleSelected: (AIStyleModel?) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    NoneStyleItem(
        isSelected = selectedStyleId == null || selectedStyleId == 0L,
        onClick = { onStyleSelected(null) }
    )
}
