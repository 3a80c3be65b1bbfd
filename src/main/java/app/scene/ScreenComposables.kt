/*
 * Builds the editor's picker for adding or replacing a screen. ScreenPickerContent keeps the
 * search text in remembered state and forwards each change through a LaunchedEffect. It shows the
 * AddOrReplaceButton header above a body chosen by the type of categoryViewState: a spinner, a
 * category list or a screen grid. ScreenList lays screens out in a two-column staggered grid of
 * ScreenItem cards, outlines the selected one and shows ActionButton only while a screen is
 * selected. The button label and the header title both switch on whether inputParams is an
 * AddSceneAction. SceneScreensContent reuses ScreenList under a BackTitleBar.
 */
package app.scene

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.jalvomex.R
import components.PrimaryButton
import components.RemoteImage
import editor.AddSceneAction
import app.redwood.params.EditorAction
import modifiers.clearFocusOnKeyboardDismiss
import navigation.Navigator
import screenfilter.ScreenFilterType
import app.screens2.CategoryListState
import screenstate.CategoryViewState
import screenstate.IdleState
import app.screens2.LoadingState
import app.screens2.ScreenListState
import widgets.IconLabel
import widgets.itemClickable

/**
 * The label reads add-scene when inputParams is an AddSceneAction and replace-scene for any other
 * EditorAction. Taps go straight to onClick, and the button does not check any state itself.
 */
@Composable
fun ActionButton(onClick: () -> Unit, inputParams: EditorAction) {

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 90.dp, vertical = 16.dp)
    ) {
        // navigationBarsPadding sits on the button inside the padded box, so the box grows by the
        // inset and its secondary background fills the space behind the system navigation bar.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            onClick = onClick
        ) {
            Text(
                text = if (inputParams is AddSceneAction) {
                    stringResource(R.string.editor_addScene)
                } else {
                    stringResource(R.string.editor_replaceScene)
                }
            )
        }
    }

}

/**
 * Each row reports its index in categories, not the string, so the caller must resolve the index
 * against the same list it passed in. An empty list renders no rows.
 */
@Composable
fun CategoryChips(
    modifier: Modifier,
    categories: List<String>,
    onCategoryClick: (Int) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {

        items(categories.size) { index ->
            Text(
                text = categories[index],
                modifier = Modifier
                    .clickable { onCategoryClick(index) }
            )
        }
    }
}

/**
 * The whole row is one click target that returns the same SceneData. The name takes the leftover
 * width through weight, so a long name never pushes the arrow off the row. The row keeps a minimum
 * height of 52dp.
 */
@Composable
fun SceneRow(
    data: SceneData,
    onItemClick: (SceneData) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .clickable { onItemClick(data) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.sceneName,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleLarge
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.padding(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Stacks a title bar over ScreenList, and the caller owns the selection and all callbacks.
 * onAddOrReplace can fire only when screen is non-null, because ScreenList shows its action button
 * only then.
 */
@Composable
fun SceneScreensContent(
    sceneTitle: String,
    screenList: List<Screen>,
    screen: Screen?,
    onBack: () -> Unit,
    onScreenClick: (Screen) -> Unit,
    onAddOrReplace: (Screen) -> Unit,
    inputParams: EditorAction
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
    ) {
        BackTitleBar(title = sceneTitle, onBack = onBack)
        ScreenList(
            screenList = screenList,
            screen = screen,
            onItemClick = onScreenClick,
            onAddOrReplace = onAddOrReplace,
            inputParams = inputParams
        )
    }
}

@Composable
fun ScreenPickerContent(
    modifier: Modifier = Modifier,
    categoryViewState: CategoryViewState,
    onCategoryClick: (Int) -> Unit,
    onSearchFiledChange: (String) -> Unit,
    onScreenClick: (Screen) -> Unit,
    navigator: Navigator,
    onReplace: (Screen) -> Unit,
    onScreenFilterTypeChanged: (ScreenFilterType) -> Unit,
    inputParams: EditorAction
) {
    // The query is held here, not in categoryViewState, so it persists while the view state
    // switches between loading, categories and screens. remember keeps it across recompositions
    // but not across configuration changes.
    val searchQuery = remember { mutableStateOf("") }
    // The effect restarts whenever the query value changes. So onSearchFiledChange runs once with
    // "" on first composition and then once for each distinct new value; setting the same text
    // again does not trigger it.
    LaunchedEffect(searchQuery.value) {
        onSearchFiledChange(searchQuery.value)
    }
    // In ScreenListState, back does not leave the picker. It resets the query, which through the
    // effect above also sends "" to onSearchFiledChange, and it re-sends the current filter type.
    // In every other state it pops the navigator.
    BackHandler {
        if (categoryViewState is ScreenListState) {
            searchQuery.value = ""
            onScreenFilterTypeChanged(categoryViewState.filterType)
        } else {
            navigator.popBackStack()
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // filterType is read from categoryViewState before the branch below, so every state,
        // including loading and idle, supplies a filter type to the header tabs.
        AddOrReplaceButton(
            onValueChange = { searchQuery.value = it },
            navigator = navigator,
            onScreenFilterTypeChanged = onScreenFilterTypeChanged,
            value = searchQuery.value,
            inputParams = inputParams,
            filterType = categoryViewState.filterType
        )

        // IdleState draws nothing under the header.
        when (categoryViewState) {
            is LoadingState -> EmptyProgress()
            is CategoryListState -> CategoryChips(
                modifier = Modifier.imePadding(),
                categories = categoryViewState.categoryList,
                onCategoryClick = onCategoryClick
            )
            is ScreenListState -> ScreenList(
                screenList = categoryViewState.screenList,
                screen = categoryViewState.selectedScreen,
                onItemClick = onScreenClick,
                onAddOrReplace = onReplace,
                inputParams = inputParams
            )
            is IdleState -> Unit
        }
    }
}

/**
 * Draws the picker header: a back button, a centred title and a controlled search field, plus
 * filter tabs that appear only while the field has focus. Its back button always calls
 * popBackStack directly, so it does not go through the query-reset path in ScreenPickerContent's
 * BackHandler.
 */
@Composable
fun AddOrReplaceButton(
    onValueChange: (String) -> Unit,
    navigator: Navigator,
    onScreenFilterTypeChanged: (ScreenFilterType) -> Unit,
    value: String,
    inputParams: EditorAction,
    filterType: ScreenFilterType
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 2.dp)
            .fillMaxWidth()
    ) {
        // Three children share the row with weight 1 each: the back box, the title and the spacer.
        // The equal thirds keep the title centred on screen no matter how wide the back icon is.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                TextButton(
                    onClick = { navigator.popBackStack() },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .align(Alignment.CenterStart),
                    contentPadding = PaddingValues()
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_icon),
                        contentDescription = null
                    )
                }
            }

            Text(
                text = if (inputParams is AddSceneAction) {
                    stringResource(R.string.editor_addScene)
                } else {
                    stringResource(R.string.editor_replaceScene)
                },
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        // The interaction source is remembered so the same instance stays attached to the
        // TextField across recompositions. Collecting its focus state is what drives the tab
        // visibility below.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // The field shows value and only reports edits, so typed text appears only after the
        // caller writes it back, as ScreenPickerContent does through searchQuery. The container
        // colour is the same focused or unfocused, and the indicator is transparent. As a result,
        // focus shows only through the cursor and the tabs.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .clearFocusOnKeyboardDismiss(),
            textStyle = MaterialTheme.typography.headlineSmall,
            placeholder = { Text(text = stringResource(R.string.templates_search)) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null
                )
            },
            singleLine = true,
            interactionSource = interactionSource,
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
                unfocusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
                cursorColor = MaterialTheme.colorScheme.onPrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // The tabs animate in when the field gains focus and out when it loses focus. Clearing
        // focus elsewhere, as ScreenList does on scroll, therefore hides them.
        AnimatedVisibility(visible = isFocused) {
            ScreenTabs(filterType = filterType, onClick = onScreenFilterTypeChanged)
        }
    }
}

/**
 * The icon is aligned to the start and is the only click target. The title spans the full width
 * with 40dp horizontal padding, so centred text never runs under the icon.
 */
@Composable
fun BackTitleBar(title: String, onBack: () -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {

        Icon(
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable { onBack() }
                .align(Alignment.CenterStart),
            painter = painterResource(id = R.drawable.ic_back_icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 18.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/**
 * Fills the available space and applies imePadding, so the spinner stays centred in the area above
 * the keyboard.
 */
@Composable
fun EmptyProgress() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun ScreenList(
    screenList: List<Screen>,
    screen: Screen?,
    onItemClick: (Screen) -> Unit,
    onAddOrReplace: (Screen) -> Unit,
    inputParams: EditorAction
) {
    // Captured during composition so the scroll callback below can clear focus without reading a
    // composition local.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list shows the nothing-found message, centred by the column's arrangement, and
        // returns early. That skips both the grid and the action button, even when screen is
        // non-null.
        if (screenList.isEmpty()) {
            Text(
                text = stringResource(R.string.templates_nothingFound),
                modifier = Modifier
                    .imePadding()
                    .padding(horizontal = 14.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            return
        }
        // weight(1f) gives the grid only the height left over, so the action button below stays
        // pinned to the bottom of the column.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp)
                .nestedScroll(object : NestedScrollConnection {
                    // Runs before the grid takes each scroll delta. Clearing focus dismisses the
                    // search field's focus and with it the header tabs. Returning Offset.Zero
                    // consumes nothing, so the grid still scrolls by the full amount.
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        focusManager.clearFocus()
                        return Offset.Zero
                    }
                }),
            contentPadding = PaddingValues(top = 20.dp, bottom = 16.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Selection is tested with ==, so any item equal to screen gets the outline, and none
            // does when screen is null.
            items(screenList) { item ->
                ScreenItem(screen = item, isSelected = item == screen, onItemClick = onItemClick)
            }
        }
        // Inside this check screen is smart-cast to non-null, and the lambda captures that value
        // for onAddOrReplace.
        if (screen != null) {
            ActionButton(onClick = { onAddOrReplace(screen) }, inputParams = inputParams)
        }
    }

}

/**
 * Renders one clickable label showing filterType's name. Clicking it passes that same filterType
 * back to onClick.
 */
@Composable
fun ScreenTabs(
    modifier: Modifier = Modifier,
    filterType: ScreenFilterType,
    onClick: (ScreenFilterType) -> Unit
) {
    Card(
        modifier = modifier.padding(horizontal = 14.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.outlineVariant)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = filterType.name,
                modifier = Modifier.clickable { onClick(filterType) }
            )
        }
    }
}

@Composable
fun ScreenItem(
    screen: Screen,
    isSelected: Boolean,
    onItemClick: (Screen) -> Unit
) {
    // The border goes before the padding in the chain, so the 4dp padding falls inside the border.
    // That keeps the thumbnail and its label inset from the outline.
    val selectionModifier = if (isSelected) {
        Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), RoundedCornerShape(8.dp))
    } else {
        Modifier
    }
    Box(
        modifier = Modifier.itemClickable { onItemClick(screen) }
    ) {
        Column {
            Box(
                modifier = selectionModifier.padding(4.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                // The URL prefers gifThumbnailPath and falls back to path only when
                // gifThumbnailPath is null.
                RemoteImage(
                    modifier = Modifier
                        .height(104.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)),
                    url = screen.gifThumbnailPath ?: screen.path,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.ic_temp_placeholder)
                )
                // A missing maxDuration or duration counts as zero. toInt() truncates, so
                // duration 5.7 with maxDuration 10 shows "5-10", duration 8.0 with maxDuration 0
                // shows "8", and both zero shows the infinity sign.
                val durationText = if ((screen.maxDuration ?: 0) > 0) {
                    "${screen.duration?.let { "${it.toInt()}-" } ?: ""}${screen.maxDuration}"
                } else if ((screen.duration ?: 0.0) > 0.0) {
                    screen.duration?.toInt().toString()
                } else {
                    "\u221e"
                }
                // The surrounding Box aligns this label to the bottom start of the thumbnail. The
                // modifier order gives an 8dp outer margin, then a rounded chip with a 60% scrim
                // background, then 6 by 4dp inner padding around the clock icon and text.
                IconLabel(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    text = durationText,
                    icon = ImageVector.vectorResource(id = R.drawable.ic_clock),
                    color = MaterialTheme.colorScheme.inverseSurface,
                    style = MaterialTheme.typography.labelSmall,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                )
            }
            // A null title shows empty text, but the line still takes up its height. Long titles
            // are cut to one line with an ellipsis.
            Text(
                text = screen.title ?: "",
                modifier = Modifier.padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.surfaceBright,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // The badge is declared after the Column in the outer Box, so it is drawn on top of the
        // card's top-end corner.
        if (screen.isPremium) {
            Image(
                painter = painterResource(id = R.drawable.ic_badge_premium),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}
