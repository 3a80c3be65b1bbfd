/*
 * Composes the inspiration screen and its loading placeholders. `InspirationContent` obtains the
 * model from Koin, collects its state, and routes one-off effects to `handleEffect` with the
 * navigator and selection callback. It then hands the state and model to the scaffold's top bar
 * and body. `InspirationLayout` stacks a category row and, while no items have arrived, a
 * placeholder grid in one `Box`. `PlaceholderGrid` draws a row of chip-sized boxes above a
 * non-scrolling staggered grid of placeholder items.
 */
package app.ui.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.effects.CollectEffect
import app.core.flow.collectAsStateValue
import app.inspiration.InspirationModel
import app.inspiration.InspirationState
import app.inspiration.compose.InspirationScaffoldContent
import app.inspiration.compose.InspirationTopBar
import app.inspiration.compose.categoryRow
import app.inspiration.handleEffect
import app.navigation.LocalNavigator
import app.navigator.Navigator
import app.ui.grid.InspirationGridCells
import app.ui.placeholder.PlaceholderBox
import app.ui.placeholder.placeholderItems
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun PlaceholderGrid(modifier: Modifier = Modifier, isLoading: Boolean) {
    // Emits nothing when not loading, so callers can place it unconditionally.
    if (!isLoading) return
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        Row(modifier = Modifier.padding(start = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Five boxes of 100 by 48 stand in for category chips while data loads.
            repeat(5) {
                PlaceholderBox(width = 100, height = 48)
            }
        }
        // Static, non-scrollable grid of placeholders shown while loading
        LazyVerticalStaggeredGrid(
            columns = InspirationGridCells(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = false
        ) {
            placeholderItems()
        }
    }
}

@Composable
internal fun InspirationContent(onInspirationSelected: (String) -> Unit, navigator: Navigator = LocalNavigator.current, model: InspirationModel = koinViewModel()) {
    val state = model.state.collectAsStateValue()
    // Effects are consumed as events, separately from state, so a navigation is not repeated when
    // the state recomposes.
    CollectEffect(model.effects) { effect ->
        handleEffect(effect, navigator, onInspirationSelected)
    }
    Scaffold(
        topBar = { InspirationTopBar(state, model) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        InspirationScaffoldContent(padding, state, model)
    }
}

@Composable
internal fun InspirationLayout(modifier: Modifier, state: InspirationState, onInspirationSelected: (String) -> Unit, onCategorySelected: (String) -> Unit) {
    Box(modifier = modifier) {
        categoryRow(
            Modifier.padding(top = 8.dp).fillMaxSize().background(MaterialTheme.colorScheme.background),
            state.selectedCategory,
            state.categories,
            onCategorySelected,
            onInspirationSelected
        )
        // An empty item list is treated as loading. The placeholder is drawn after the category
        // row in the `Box`, so it overlays that row.
        PlaceholderGrid(isLoading = state.items.isEmpty())
    }
}
