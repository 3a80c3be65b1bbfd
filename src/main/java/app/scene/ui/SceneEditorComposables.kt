/*
 * Builds the editor's scene picker in Compose. CategoryScreen keeps the search text in remembered
 * state and passes every change to onSearchFiledChange through a LaunchedEffect. It then picks its
 * body from the CategoryViewState subtype: a loading indicator, a clickable list of SceneData
 * rows, or a staggered grid of Screen thumbnails. ScreenSearchField draws the header, the text
 * field and, only while the field has focus, a card listing every ScreenFilterType. ScreenGrid
 * borders the selected screen and shows the add or replace button only once a screen is selected.
 * Both that button and the search header choose the add label when inputParams is an AddSceneInput
 * and the replace label for any other ScreenLike.
 */
package app.scene.ui

import app.dispatch.r0_2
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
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
import categorystate.CategoryIdle
import categorystate.CategoryList
import categorystate.CategoryLoading
import categorystate.CategoryScreens
import categorystate.CategoryViewState
import clickutils.clickableItem
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.jalvomex.R
import components.NetworkImage
import components.PrimaryButton
import editorinput.AddSceneInput
import app.template.ScreenLike
import modifiers.searchFieldModifier
import screenfilter.ScreenFilterType
import widgets.IconLabel

/**
 * Bottom bar holding the single add or replace button; the click carries no data, so the caller
 * must capture the selected screen in onClick.
 */
@Composable
fun TemplateActionButton(
    onClick: () -> Unit,
    inputParams: ScreenLike,
    modifier: Modifier = Modifier,
) {
    // The 90.dp horizontal padding on the secondary-coloured box narrows the button, and
    // navigationBarsPadding on the button keeps it above the system navigation bar.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 90.dp, vertical = 16.dp)
    ) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            onClick = onClick,
        ) {
            Text(
                text = stringResource(
                    if (inputParams is AddSceneInput) R.string.editor_addScene else R.string.editor_replaceScene
                )
            )
        }
    }
}

/**
 * Lists the given SceneData in order with one SceneItem per entry; the 16.dp bottom content
 * padding keeps the last row off the screen edge.
 */
@Composable
fun renderListContent(
    modifier: Modifier,
    categories: List<SceneData>,
    onCategoryClick: (SceneData) -> Unit,
) {
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(bottom = 16.dp)) {
        items(categories) {
            SceneItem(it, onCategoryClick)
        }
    }
}

/**
 * The whole row is the click target and stays at least 52.dp tall; a click reports the row's own
 * SceneData.
 */
@Composable
fun SceneItem(data: SceneData, onClick: (SceneData) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .clickable {
                onClick(data)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left after the arrow, so a long title wraps instead
        // of pushing the arrow off the row.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            text = data.title,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.titleLarge
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(16.dp)
        )
    }
}


/**
 * Stacks a TopBar over a ScreenGrid and passes every callback through unchanged; the screen
 * argument decides both which thumbnail is bordered and whether the action button appears.
 */
@Composable
fun SceneScreenPicker(
    sceneTitle: String,
    screenList: List<Screen>,
    screen: Screen?,
    onBack: () -> Unit,
    onScreenClick: (Screen) -> Unit,
    onAddOrReplace: (Screen) -> Unit,
    inputParams: ScreenLike,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.background)) {
        TopBar(sceneTitle, onBack)
        ScreenGrid(screenList, screen, onScreenClick, onAddOrReplace, inputParams)
    }
}

/**
 * Entry composable for browsing scenes. The modifier parameter only reaches the list branch, where
 * imePadding is added so the list clears the keyboard.
 */
@Composable
fun CategoryScreen(
    modifier: Modifier = Modifier,
    categoryViewState: CategoryViewState,
    onCategoryClick: (SceneData) -> Unit,
    onSearchFiledChange: (String) -> Unit,
    onScreenClick: (Screen) -> Unit,
    templateNamesFinder: r0_2,
    onReplace: (Screen) -> Unit,
    onScreenFilterTypeChanged: (ScreenFilterType) -> Unit,
    inputParams: ScreenLike,
) {
    // The search text lives here, not in the view state; it starts empty, so the effect below also
    // reports "" on first composition.
    val word = remember { mutableStateOf("") }
    // Keyed on the text, the effect restarts on each change, so every edit reaches
    // onSearchFiledChange once, including the initial empty string and the reset made by the back
    // handler.
    LaunchedEffect(word.value) {
        onSearchFiledChange(word.value)
    }
    // System back works in two stages. With text "sun", the first press clears it, and the effect
    // above then reports "". A second press, with the text now empty, re-sends the current filter
    // type and then invokes templateNamesFinder.
    BackHandler {
        if (word.value.isNotEmpty()) {
            word.value = ""
        } else {
            onScreenFilterTypeChanged(categoryViewState.screenFilterType)
            templateNamesFinder.invoke()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.background
            )
    ) {
        // The field only writes word. The LaunchedEffect above forwards the text, so typing and
        // clearing by back both reach the caller by the same route.
        ScreenSearchField(
            onSearchFiledChange = { word.value = it },
            templateNamesFinder = templateNamesFinder,
            onFilterIconClick = onScreenFilterTypeChanged,
            word = word.value,
            inputParams = inputParams,
            categoryViewStateData = categoryViewState.screenFilterType,
        )
        // CategoryIdle draws nothing, leaving only the search field on screen.
        when (categoryViewState) {
            is CategoryLoading -> {
                LoadingIndicator()
            }
            is CategoryList -> {
                renderListContent(
                    modifier = modifier.imePadding(),
                    categories = categoryViewState.categories,
                    onCategoryClick = onCategoryClick,
                )
            }
            is CategoryScreens -> {
                // In this branch the grid's action button reports through onReplace, whatever
                // label inputParams selects.
                ScreenGrid(categoryViewState.screens, categoryViewState.selectedScreen, onScreenClick, onReplace, inputParams)
            }
            is CategoryIdle -> {

            }
        }
    }
}

/**
 * Layers a back icon at the start over a centred title; the title's 40.dp horizontal padding keeps
 * centred text from running under the icon.
 */
@Composable
fun TopBar(s: String, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable {
                    onBack()
                }
                .align(Alignment.CenterStart)
        )
        Text(
            text = s,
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
 * Shows the screens of a category or scene and, below them, the action button for the current
 * selection.
 */
@Composable
fun ScreenGrid(
    screenList: List<Screen>,
    screen: Screen?,
    onItemClick: (Screen) -> Unit,
    onAddOrReplace: (Screen) -> Unit,
    inputParams: ScreenLike,
) {
    // Read here during composition because the nested scroll callback below runs outside
    // composition, where CompositionLocals cannot be read.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list shows only the nothing-found text, and the return below leaves ScreenGrid,
        // so neither the grid nor the button is composed.
        if (screenList.isEmpty()) {
            Text(
                text = stringResource(R.string.templates_nothingFound),
                modifier = Modifier
                    .imePadding()
                    .padding(horizontal = 14.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            // No action button without screens to pick from
            return
        }
        // weight(1f) gives the grid only the height left in the column, so the action button
        // placed after it stays visible below the grid.
        LazyVerticalStaggeredGrid(
            columns = n0.v_2(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp)
                // Scrolling the grid drops the focus from the search field
                .nestedScroll(object : NestedScrollConnection {
                    // Returns Offset.Zero so none of the scroll is consumed and the grid scrolls
                    // normally. Clearing focus here also hides the filter card in
                    // ScreenSearchField, which is shown only while the field is focused.
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        focusManager.clearFocus()
                        return Offset.Zero
                    }
                }),
            contentPadding = PaddingValues(top = 20.dp, bottom = 16.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selection is tested with ==, so which thumbnails get a border depends on how Screen
            // defines equality; a null screen matches no item.
            items(screenList) { item ->
                ScreenThumbnailItem(item, item == screen, onItemClick)
            }
        }
        // The button passes along the screen selected at this composition, not the one last
        // clicked in the grid.
        if (screen != null) {
            TemplateActionButton(
                onClick = { onAddOrReplace(screen) },
                inputParams = inputParams
            )
        }
    }
}

/**
 * Draws one row per ScreenFilterType in declaration order, labelled with the enum name. The entry
 * equal to creditsState is tinted primary, and clicking any row, including the current one,
 * reports that entry.
 */
@Composable
fun renderCreditsCard(
    modifier: Modifier = Modifier,
    creditsState: ScreenFilterType,
    onCreditActionClicked: (ScreenFilterType) -> Unit,
) {
    Card(
        modifier = modifier.padding(horizontal = 14.dp),
        shape = ShapeDefaults.Medium.copy(all = CornerSize(8.dp)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.outlineVariant),
    ) {
        ScreenFilterType.entries.forEach { type ->
            Text(
                text = type.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCreditActionClicked(type) }
                    .padding(16.dp),
                color = if (type == creditsState) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

/**
 * Thumbnail card with a duration badge, a one-line title and an optional premium mark; a tap
 * reports the whole Screen.
 */
@Composable
fun ScreenThumbnailItem(screen: Screen, selected: Boolean, onItemClick: (Screen) -> Unit) {
    // The border is drawn only for the selected item. Because it sits before padding(4.dp), the
    // stroke surrounds the padded box and the image sits 4.dp inside it.
    val borderModifier = if (selected) Modifier.border(
        BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
        RoundedCornerShape(8.dp)
    ) else Modifier
    Box(
        modifier = Modifier.clickableItem {
            onItemClick(screen)
        }
    ) {
        Column(modifier = Modifier) {
            Box(modifier = borderModifier.padding(4.dp), contentAlignment = Alignment.BottomStart) {
                // The GIF thumbnail is used when present; when gifThumbnailPath is null the image
                // falls back to path.
                NetworkImage(
                    modifier = Modifier
                        .height(104.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)),
                    url = screen.gifThumbnailPath ?: screen.path,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.ic_temp_placeholder),
                )
                // Picks the duration badge text. A missing maxDuration counts as not positive, and
                // a missing duration counts as zero. Example:
                // duration 5.7 and maxDuration 10 give "5-10". Duration 5.7 with maxDuration 0
                // gives "5", since toInt truncates. Both zero give the infinity sign.
                val time = if (screen.maxDuration?.let { it > 0 } == true) "${screen.duration?.toInt() ?: 0}-${screen.maxDuration}"
                else if (screen.duration?.let { it > 0.0 } == true) "${screen.duration?.toInt()}" else "\u221e"
                // The Box's BottomStart alignment pins this badge to the lower left corner of the
                // image, on a 60 percent scrim so the text stays readable.
                IconLabel(
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    text = time,
                    icon = ImageVector.vectorResource(id = R.drawable.ic_clock),
                    color = MaterialTheme.colorScheme.inverseSurface,
                    textStyle = MaterialTheme.typography.labelSmall,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                )
            }
            // A missing title shows as empty text, and long titles are cut to one line with an
            // ellipsis.
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = screen.title ?: "",
                color = MaterialTheme.colorScheme.surfaceBright,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Placed in the outer Box after the column, so the badge is drawn over the thumbnail's top
        // end corner.
        if (screen.isPremium) {
            Image(
                painter = painterResource(id = R.drawable.ic_badge_premium),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Holds no text state: the text comes in as word and edits go out through onSearchFiledChange.
 * Only focus is tracked locally, and it decides whether the filter card shows.
 */
@Composable
fun ScreenSearchField(
    onSearchFiledChange: (String) -> Unit,
    templateNamesFinder: r0_2,
    onFilterIconClick: (ScreenFilterType) -> Unit,
    word: String,
    inputParams: ScreenLike,
    categoryViewStateData: ScreenFilterType,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(top = 2.dp)
            .fillMaxWidth()
    ) {
        // Back button, title and spacer each take weight(1f), so the empty spacer balances the
        // button and the title stays centred.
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
                // This on-screen back button invokes templateNamesFinder directly, without the
                // two-stage clearing that CategoryScreen's BackHandler applies to system back.
                TextButton(
                    onClick = { templateNamesFinder.invoke() },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .align(Alignment.CenterStart),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_icon),
                        contentDescription = null
                    )
                }
            }
            Text(
                text = stringResource(
                    if (inputParams is AddSceneInput) R.string.editor_addScene else R.string.editor_replaceScene
                ),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // Remembered so the TextField gets the same source on every recomposition;
        // collectIsFocusedAsState turns its focus events into the state read below.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        // Both container colours are the same and the indicator lines are transparent, so focus
        // changes the field's look only through the cursor and the card below it.
        TextField(
            value = word,
            onValueChange = onSearchFiledChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .searchFieldModifier(),
            textStyle = MaterialTheme.typography.headlineSmall,
            placeholder = {
                Text(text = stringResource(R.string.search_sceneCategory))
            },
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
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
        // The filter choice is shown while the search field has focus
        AnimatedVisibility(visible = isFocused) {
            // Choosing an entry only reports it through onFilterIconClick; focus is kept, so the
            // card stays open until focus moves away or the grid scrolls.
            renderCreditsCard(
                creditsState = categoryViewStateData,
                onCreditActionClicked = onFilterIconClick
            )
        }
    }
}
