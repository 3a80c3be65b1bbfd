/*
 * Shows templates in a lazy two-column grid that keeps its own scroll state. Each cell is a
 * cropped thumbnail over a one-line title, and a full-width spinner row is added while loading.
 * Paging is driven from composition: when the last template's cell is composed and more can load,
 * an effect keyed on the list size calls loadMore with that size.
 */
package grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AspectRatio
import app.model.TemplateModel
import coil.compose.AsyncImage

/**
 * Templates in two columns, each its thumbnail in its ratio and its title; a tap hands the template
 * on. Reaching the last one asks for more ([loadMore] with the number shown) while [canLoadMore];
 * [isLoading] shows a loading indicator under the grid.
 */
@Composable
fun TemplateGrid(
    modifier: Modifier,
    templates: List<*>,
    canLoadMore: Boolean,
    loadMore: (Int) -> Unit,
    onTemplateClick: (TemplateModel) -> Unit,
    isLoading: Boolean,
) {
    // The state is remembered across recompositions, so the scroll position survives new pages
    // being appended.
    val state = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Every element must be a TemplateModel or the cast throws. The ids serve as the cells'
        // keys, so they must be unique within the list.
        itemsIndexed(templates.map { it as TemplateModel }, key = { _, template -> template.id.value }) { index, template ->
            if (canLoadMore && index == templates.lastIndex) {
                // Because the effect is keyed on the size, the request is not repeated while the
                // last cell stays composed. With 20 templates it calls loadMore(20); a longer list
                // has a new last cell and a new key.
                LaunchedEffect(templates.size) { loadMore(templates.size) }
            }
            Column(Modifier.clickable { onTemplateClick(template) }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                AsyncImage(
                    model = template.thumbnailUrl,
                    contentDescription = template.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(ratio(template.selectedAspectRatio)),
                )
                Text(template.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        if (isLoading) {
            // The row spans both columns, so the spinner sits alone under the last templates.
            item(span = { GridItemSpan(2) }) {
                CircularProgressIndicator(Modifier.padding(16.dp).wrapContentWidth(Alignment.CenterHorizontally))
            }
        }
    }
}

/**
 * This is width over height for the thumbnail. Portrait 9:16 makes an image 16/9 times as tall as
 * it is wide, and anything but portrait or square is drawn at 16:9.
 */
private fun ratio(aspectRatio: AspectRatio): Float = when (aspectRatio) {
    AspectRatio.PORTRAIT -> 9f / 16f
    AspectRatio.SQUARE -> 1f
    else -> 16f / 9f
}
