/*
 * Builds the templates tab's category carousel. TemplateCarousel shows grey placeholders while the
 * list is empty; otherwise PlayerCarousel fills a LazyColumn through templateCategoryItems, where
 * each category gets a SeeAllHeader and a LazyRow of TemplateCards sized by the category's aspect
 * ratio. PlayerCarousel owns one ExoPlayer and a hoveredTemplate state. Each change of that state
 * relaunches ExoPlayerSyncCoroutine, which loads and plays the template's video or stops and
 * empties the player. The player is released when it leaves composition or its Context changes.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.model.AspectRatio
import app.model.CategoryTemplatesModel
import app.model.TemplateModel
import coil.compose.AsyncImage
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.jalvomex.R

/*
 * The templates tab's category rows (TemplateUiKt's carousel, moved here with what it needs): each
 * category its title with "see all" and its templates in a row; with no category yet, placeholders.
 */

@Composable
fun PlayerCarousel(
    modifier: Modifier = Modifier,
    value: LazyListState,
    list: List<Any>,
    onSeeAll: (Any, Any) -> Unit,
    onTemplateClick: (Any, Any, Any) -> Unit,
    contentPadding: PaddingValues,
    onCategoryListScrollChange: (Any) -> Unit
) {
    // The Context is the key of the remember below, so a new Context builds a new player.
    val context = LocalContext.current
    // One muted player is kept per Context; the preview loops.
    val player = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }
    // The effect is keyed on the player, so when the Context changes the old player's onDispose
    // releases it before the new player takes over.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // Holds no key: the choice survives recomposition but resets to null when PlayerCarousel
    // leaves composition.
    val hoveredTemplate = remember { mutableStateOf<TemplateModel?>(null) }
    // Reading the value here subscribes this composable to it, so a change recomposes and hands
    // the LaunchedEffect a new key.
    val carouselPlayer = hoveredTemplate.value

    // A new key cancels the previous run and starts another; the sync call suspends nowhere, so
    // each run ends at once.
    LaunchedEffect(carouselPlayer) {
        ExoPlayerSyncCoroutine(
            player = player,
            hoveredTemplate = hoveredTemplate
        )
    }

    // The caller owns the LazyListState, so the scroll position outlives this composable.
    LazyColumn(
        modifier = modifier,
        state = value,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        templateCategoryItems(
            list,
            onSeeAll,
            onTemplateClick,
            player,
            onCategoryListScrollChange,
            hoveredTemplate
        )
    }
}

@Composable
fun TemplateCarousel(
    modifier: Modifier,
    value: LazyListState,
    list: List<Any>,
    openSeeAll: (Any, Any) -> Unit,
    onTemplateClick: (Any, Any, Any) -> Unit,
    contentPadding: PaddingValues = PaddingValues(top = 18.dp, bottom = 20.dp),
    onCategoryListScrollChange: (Any) -> Unit
) {
    // The caller's modifier stays on this Column and is not passed on to PlayerCarousel.
    Column(modifier = modifier) {
        // An empty list never composes PlayerCarousel, so no ExoPlayer is built until categories
        // arrive.
        if (list.isEmpty()) {
            EmptyPlaceholder()
        } else {
            PlayerCarousel(
                value = value,
                list = list,
                onSeeAll = openSeeAll,
                onTemplateClick = onTemplateClick,
                contentPadding = contentPadding,
                onCategoryListScrollChange = onCategoryListScrollChange
            )
        }
    }
}

@Composable
fun SeeAllHeader(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes the remaining width and is cut to one line, so the "see all" text stays
        // visible even with long names.
        Text(
            text = text,
            modifier = Modifier.weight(
                weight = 1f,
                fill = true
            ).padding(end = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = stringResource(
                R.string.templates_seeAll
            ),
            modifier = Modifier.clickable(onClick = onClick),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun EmptyPlaceholder(
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to each placeholder row, not to the list; user scrolling is off,
    // so the placeholders stay still.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(top = 20.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        userScrollEnabled = false,
    ) {
        templateCategoryPlaceholders(modifier)
    }
}

/**
 * Each category of [list] (CategoryTemplatesModel): its title with "see all" ([onSeeAll] with the
 * templates tab as the source and the category's id) and its templates in a row in the category's ratio; a tapped template goes to
 * [onTemplateClick] with the template, its position in the row and the category. A row scrolled
 * to its end reports the category's index to [onCategoryListScrollChange]. A long press plays the
 * template's preview in the row ([hoveredTemplate], [player]).
 */
fun LazyListScope.templateCategoryItems(
    list: List<Any>,
    onSeeAll: (Any, Any) -> Unit,
    onTemplateClick: (Any, Any, Any) -> Unit,
    player: ExoPlayer,
    onCategoryListScrollChange: (Any) -> Unit,
    hoveredTemplate: MutableState<TemplateModel?>,
) {
    // Every element is cast, so anything other than a CategoryTemplatesModel throws. Keys must be
    // unique, since a lazy list rejects duplicate keys.
    itemsIndexed(list.map { it as CategoryTemplatesModel }, key = { _, category -> category.categoryId.value }) { index, category ->
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // onSeeAll receives the categoryId wrapper itself, not its value.
            SeeAllHeader(Modifier.padding(horizontal = 16.dp), category.categoryName) { onSeeAll(TemplateDetailScreenSource.TEMPLATES, category.categoryId) }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keyed by template id, so the same template may appear in different rows but not
                // twice in one row.
                itemsIndexed(category.templates, key = { _, template -> template.id.value }) { position, template ->
                    if (position == category.templates.lastIndex) {
                        LaunchedEffect(category.categoryId) { onCategoryListScrollChange(index) }
                    }
                    // The click passes the template model, its index in the row and the whole
                    // category.
                    TemplateCard(template, category.aspectRatio) { onTemplateClick(template, position, category) }
                }
            }
        }
    }
}

@Composable
private fun TemplateCard(template: TemplateModel, aspectRatio: AspectRatio, onClick: () -> Unit) {
    // Portrait rows are narrower than the others, so a row shows about as many of each.
    val width = if (aspectRatio == AspectRatio.PORTRAIT) 125.dp else 175.dp
    // The width is fixed and the image's height follows from the ratio: a portrait card is 125 ×
    // 16/9 ≈ 222dp tall, a landscape one 175 × 9/16 ≈ 98dp.
    Column(Modifier.width(width).clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AsyncImage(
            model = template.thumbnailUrl,
            contentDescription = template.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(ratio(aspectRatio)).clip(RoundedCornerShape(8.dp)),
        )
        Text(template.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The value is width divided by height. Any ratio other than PORTRAIT or SQUARE falls through to
 * 16:9.
 */
private fun ratio(aspectRatio: AspectRatio): Float = when (aspectRatio) {
    AspectRatio.PORTRAIT -> 9f / 16f
    AspectRatio.SQUARE -> 1f
    else -> 16f / 9f
}

/** Grey rows in the shape of the category rows, shown while there is no category yet. */
fun LazyListScope.templateCategoryPlaceholders(modifier: Modifier) {
    // Always three rows, each a title bar and two 175dp cards at 16:9.
    items(3) {
        Column(modifier.padding(bottom = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Box(Modifier.width(160.dp).height(20.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp)))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                repeat(2) {
                    Box(Modifier.width(175.dp).aspectRatio(16f / 9f).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp)))
                }
            }
        }
    }
}

/** Plays the hovered template's preview, muted and looping, in [player]; stops it when none is. */
suspend fun ExoPlayerSyncCoroutine(player: ExoPlayer, hoveredTemplate: MutableState<TemplateModel?>) {
    // The value is read once per launch; a later change reaches the player only through the
    // LaunchedEffect's new key.
    val template = hoveredTemplate.value
    // With no template the player is stopped and emptied, so the next preview never resumes the
    // last one.
    if (template == null) {
        player.stop()
        player.clearMediaItems()
        return
    }
    // This replaces any item already loaded. The loop mode and zero volume set when the player was
    // built still apply.
    player.setMediaItem(MediaItem.fromUri(template.videoPath))
    player.prepare()
    player.play()
}
