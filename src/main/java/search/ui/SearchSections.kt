/*
 * Builds the search screen's suggestion lists and field controls in Compose. SearchSuggestions
 * chooses between the popular list and the recent list by whether any recent searches exist. It
 * passes the same click callback to both lists, so a tap on either kind reaches the caller as
 * plain text. ExpandArrowButton turns one boolean into three timed animations that rotate the
 * arrow and cross-fade its two states, while invoke lays out a clear button, a divider and a
 * DialogComponents control from focus, text and selection flags.
 */
package search.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.i1
import app.ui.common.ClearIcon
import app.ui.common.ExpandArrowIcon
import app.ui.common.VerticalDivider
import app.ui.common.popularSearchItems
import app.ui.common.recentSearchItems
import app.ui6.DialogComponents
import app.ui6.AppColors
import app.ui.theme.IconButton
import app.ui6.TextComposable
import app.ui6.Typography
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.jalvomex.R

/**
 * Popular entries arrive as string resource ids and are turned into text before any click, so
 * onPopularItemClick receives the displayed title rather than the id.
 */
@Composable
fun PopularSearches(
    items: List<Int>,
    modifier: Modifier = Modifier,
    onPopularItemClick: (item: String) -> Unit,
) {
    // items are string resource ids
    val titles = items.map { stringResource(it) }

    // The 12dp vertical padding below applies only to the item block, not to the header text.
    Column(modifier = modifier.fillMaxWidth()) {
        TextComposable(
            text = stringResource(R.string.search_popular_searches),
            color = AppColors.current.text,
            style = Typography.current.bodyLarge,
        )

        i1.a(Modifier.padding(vertical = 12.dp)) {
            popularSearchItems(titles, onPopularItemClick)
        }
    }
}

/**
 * Recent entries are shown as given, with no resource lookup, and each item gets both a select
 * callback and a remove callback, passed in that order to recentSearchItems.
 */
@Composable
fun RecentSearches(
    modifier: Modifier = Modifier,
    items: List<String>,
    removeRecentSearchedItem: (item: String) -> Unit,
    onPopularItemClick: (item: String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        TextComposable(
            text = stringResource(R.string.search_recentSearches),
            color = AppColors.current.text,
            style = Typography.current.bodyLarge,
        )

        i1.a(Modifier.padding(vertical = 12.dp)) {
            recentSearchItems(items, onPopularItemClick, removeRecentSearchedItem)
        }
    }
}

/**
 * Recent searches are shown when there are any and popular searches otherwise, and clicks in
 * either list go to onSearchOfferItemClick.
 */
@Composable
fun SearchSuggestions(
    modifier: Modifier,
    recentSearch: List<String>,
    searchOfferItem: List<Int>,
    removeRecentSearchedItem: (item: String) -> Unit,
    onSearchOfferItemClick: (item: String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The target is a Boolean, so the content only animates when the recent list goes from
        // empty to non-empty or back; adding an item to a non-empty list updates RecentSearches in
        // place, while removing the last one switches to PopularSearches.
        AnimatedContent(
            targetState = recentSearch.isEmpty(),
            label = "RecentSearchesAnimation",
        ) { isEmpty ->
            if (isEmpty) {
                PopularSearches(
                    items = searchOfferItem,
                    onPopularItemClick = onSearchOfferItemClick,
                )
            } else {
                RecentSearches(
                    items = recentSearch,
                    removeRecentSearchedItem = removeRecentSearchedItem,
                    onPopularItemClick = onSearchOfferItemClick,
                )
            }
        }
    }
}

/**
 * Loads the empty-result image, title and description resources and passes them to g4.d in that
 * order.
 */
@Composable
fun ServiceFactory(modifier: Modifier = Modifier) {
    val img_no_templates = painterResource(R.drawable.img_no_templates)
    val templates_nothingFound = stringResource(R.string.templates_nothingFound)
    // Inside its own initializer R still names the generated resource class; after this line, R in
    // this function means the description string.
    val R = stringResource(R.string.mediaSelection_stocksNoResultDescription)

    g4.d(img_no_templates, templates_nothingFound, R)
}

/**
 * Rotates the arrow to 180 degrees when expanded and back to 0 when collapsed while fading between
 * two arrow states; contentDescription is used only as the animation label.
 */
@Composable
fun ExpandArrowButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    contentDescription: String = "leadingAnimation",
    onClick: () -> Unit,
) {
    val angel = if (isExpanded) 180F else 0F

    val rotation by animateFloatAsState(
        targetValue = angel,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = contentDescription,
    )
    // Both alphas use a 200ms fade against the 300ms rotation, so the fade ends while the arrow is
    // still turning; since their specs match, one alpha rises as the other falls.
    val collapsedAlpha by animateFloatAsState(
        targetValue = if (!isExpanded) 1F else 0F,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = contentDescription,
    )
    val expandedAlpha by animateFloatAsState(
        targetValue = if (isExpanded) 1F else 0F,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = contentDescription,
    )

    // The rotation is applied to the whole button through graphicsLayer and is also passed to
    // ExpandArrowIcon together with both alphas.
    IconButton(
        onClick = onClick,
        modifier = modifier.graphicsLayer { rotationZ = rotation },
    ) {
        ExpandArrowIcon(expandedAlpha, rotation, collapsedAlpha)
    }
}

/**
 * Draws the trailing controls of a search field: the clear button shows only while the field is
 * focused, whatever hasText is, the divider always shows, and DialogComponents is enabled only
 * when there is text.
 */
@Composable
fun invoke(
    modifier: Modifier = Modifier,
    focused: Boolean,
    hasText: Boolean,
    isSelected: Boolean,
    onClear: () -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (focused) {
            IconButton(onClick = onClear) {
                ClearIcon()
            }
        }
        VerticalDivider(modifier = Modifier.padding(vertical = 16.dp))
        DialogComponents(
            enabled = hasText,
            onDrawerToggle = onClick,
            selected = isSelected,
        )
    }
}
