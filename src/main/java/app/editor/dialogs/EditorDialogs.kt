/*
 * Builds the editor's bottom-sheet dialogs and their parts with Jetpack Compose. These include
 * icon lambdas used as sheet drag handles, a font picker, a quality picker, a color picker with
 * hex entry, color suggestions and option rows. FontPickerDialog, QualityPickerDialog and
 * ColorPickerDialog each compose their ModalBottomSheet only while their state argument is
 * non-null, so a sheet stays on screen until the caller clears that state from its dismiss
 * callback. Data flows down as parameters and user actions flow back up through lambdas.
 * ColorPickerSection is the exception: it writes the picked color straight into a caller-owned
 * MutableState, which the picker view, the hex field and the caller all share.
 */
package app.editor.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.jalvomex.R
import components.ListDivider
import components.MenuListItem
import components.MenuListItemDefaults
import effects.shimmer
import icons.CheckmarkIcon
import icons.ColorPickerExpandIcon
import icons.ConsentIcon
import icons.DismissIcon
import icons.SuggestionsExpandIcon
import locals.LocalColorInputController
import progress.ProgressIndicator
import state.ColorDialogState
import state.FontItemUi
import state.FontPickerState
import state.FontRole
import state.MenuItemState
import state.MenuItemType
import state.QualityItem
import state.QualityState

/**
 * Held as a composable lambda value rather than declared as a function, so it can be passed
 * directly into a slot; ColorPickerDialog uses it as its sheet drag handle.
 */
val CloseIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(24.dp),
        imageVector = Icons.Default.Close,
        contentDescription = "Close",
        tint = Color.Black
    )
}

/**
 * ColorPickerDialog's counterpart here is FontPickerDialog, which passes this lambda as its drag
 * handle.
 */
val SearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search",
        tint = Color.Black
    )
}

/**
 * The empty content block means only the 22dp white circle and its thin black border are drawn.
 */
val ColorIcon: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.size(22.dp),
        shape = CircleShape,
        color = Color.White,
        border = BorderStroke(0.11.dp, Color.Black)
    ) {}
}

/**
 * Tinted mid-grey and drawn at 16dp, smaller than CloseIcon's 24dp.
 */
val ClearIcon: @Composable () -> Unit = {
    Icon(
        modifier = Modifier.size(16.dp),
        imageVector = Icons.Default.Cancel,
        contentDescription = "Cancel",
        tint = Color(0xFF757575)
    )
}

/**
 * The null contentDescription makes accessibility services skip the icon; QualityPickerDialog uses
 * it as its drag handle.
 */
val CheckIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Done,
        contentDescription = null,
        tint = Color.Black,
        modifier = Modifier.size(16.dp)
    )
}

/**
 * Edits a TextFieldState owned by the caller, so the caller reads the query text directly from
 * that state; the field takes focus as soon as it appears.
 */
@Composable
fun SearchBar(state: TextFieldState) {
    // Remembered so the same requester stays attached to the modifier across recompositions; a new
    // instance would no longer be linked to the field when requestFocus runs.
    val focusRequester = remember { FocusRequester() }
    // Remembered so TextField gets the same transformation instance on every recomposition instead
    // of a new object each time.
    val inputTransformation = remember { SearchInputTransformation() }

    TextField(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .focusRequester(focusRequester),
        inputTransformation = inputTransformation,
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = MaterialTheme.colorScheme.surfaceBright
        )
    )

    // Keyed on Unit, so this runs once when SearchBar enters composition and not on
    // recompositions; effects run after the focusRequester modifier has been applied, so the
    // request reaches the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Draws a tappable header whose arrow rotates with arrowRotation, and under it an animated panel
 * holding the color picker view and hex entry. colorState is the single source of the selected
 * color: the view, the hex field and the caller all read and write it.
 */
@Composable
fun ColorPickerSection(
    colorState: MutableState<Int?>,
    colorVisibilityTransitionState: Boolean,
    arrowRotation: Float,
    onColorLayoutClick: () -> Unit
) {

    val context = LocalContext.current
    // The picker view is built once per entry into composition and seeded from colorState at that
    // moment; its listener pushes every user change back into colorState, which then refreshes the
    // hex text.
    val colorPickerDialog = remember {
        RedwoodColorPicker(context).apply {
            setColor(colorState.value)
            setOnColorChaneListener { colorValue ->
                colorState.value = colorValue
            }
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    val hexState = rememberTextFieldState()
    val inputController = LocalColorInputController.current

    // Keeps the hex input in sync with the selected color
    LaunchedEffect(colorState.value) {
        // A null color leaves the hex text untouched. Masking with 0xFFFFFF drops the alpha byte,
        // e.g. 0xFF3366CC gives "3366CC", and %06X zero-pads, so 0xFF00000A gives "00000A".
        colorState.value?.let { color ->
            hexState.setTextAndPlaceCursorAtEnd(String.format("%06X", color and 0xFFFFFF))
        }
    }

    // Android's Color.parseColor accepts #RRGGBB or #AARRGGBB and throws on anything else;
    // runCatching turns that into null, so malformed hex leaves the color unchanged, while the
    // input controller is hidden either way.
    val onHexSubmit: () -> Unit = {
        val parsedColor = runCatching {
            android.graphics.Color.parseColor("#${hexState.text}")
        }.getOrNull()
        if (parsedColor != null) {
            // The view is also updated because it was seeded from colorState only once, when it
            // was remembered; without this call it would keep showing the old color.
            colorState.value = parsedColor
            colorPickerDialog.setColor(parsedColor)
        }
        inputController.hide()
    }

    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onColorLayoutClick() }
                .padding(horizontal = 23.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.editor_colors_colorPicker),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )

            Icon(
                imageVector = ColorPickerExpandIcon,
                contentDescription = ColorPickerExpandIcon.name,
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.rotate(arrowRotation)
            )
        }

        // Expanding from the top and shrinking back toward it makes the panel unfold downward from
        // the header and fold back into it.
        AnimatedVisibility(
            visible = colorVisibilityTransitionState,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            ColorPickerPanel(colorPickerDialog, onHexSubmit, colorState)
        }
    }
}

/**
 * Shows a progress indicator while uiState.isVisible is true, otherwise the item content; every
 * index passed back is looked up in uiState.items, so each one must lie within that list.
 */
@Composable
fun StatusContent(
    uiState: QualityState,
    onQualityItemClick: (QualityItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (uiState.isVisible) {
            ProgressIndicator(modifier = Modifier.padding(16.dp))
        } else {
            n1_2.e { index ->
                onQualityItemClick(uiState.items[index])
            }
        }
    }
}

/**
 * Full-width header strip on the secondary color, with text tinted onPrimary.
 */
@Composable
fun TitleText(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * One clickable row whose leading image is loaded from title, with subtitle as its description.
 * horizontalPadding picks the tint and adds a trailing checkmark. A divider follows only while
 * titleRes is below leadingIcon: 2 and 5 give a divider, 5 and 5 give none.
 */
@Composable
fun SettingRow(
    titleRes: Int,
    title: String,
    subtitle: String,
    leadingIcon: Int,
    horizontalPadding: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { onClick() }
    ) {
        // Starts true and is cleared only by the image's onSuccess, so a failed load leaves the
        // row shimmering; it is kept per row by remember.
        var isLoading by remember { mutableStateOf(true) }

        // shimmer comes before padding in the chain, so the effect covers the padded area as well
        // as the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(isLoading)
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconColor = if (horizontalPadding) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }

            AsyncImage(
                model = title,
                contentDescription = subtitle,
                modifier = Modifier.height(18.dp),
                onSuccess = { isLoading = false },
                colorFilter = ColorFilter.tint(iconColor)
            )

            if (horizontalPadding) {
                Icon(
                    imageVector = CheckmarkIcon,
                    contentDescription = CheckmarkIcon.name,
                    tint = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.size(18.dp)
                )
            }
        }

        // No divider after the last item
        if (titleRes < leadingIcon) {
            ListDivider()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontPickerDialog(
    uiState: FontPickerState?,
    onDismiss: () -> Unit,
    onFontItemClick: (FontItemUi, FontRole) -> Unit
) {
    // Created outside the null check so the same sheet state survives while no sheet is shown;
    // skipping the partially expanded stop makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (uiState != null) {
        // fillMaxSize, then status-bar padding, then 20dp more keeps the full-height sheet clear
        // of the status bar.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 20.dp),
            sheetState = sheetState,
            dragHandle = SearchIcon
        ) {
            FontPickerSheetContent(uiState, onDismiss, onFontItemClick)
        }
    }
}

/**
 * Consent notice for a font change: a heading, then the label for the other font slot next to a
 * tinted preview image loaded from previewUrl.
 */
@Composable
fun FontItem(font: FontRole, previewUrl: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 34.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            Icon(
                imageVector = ConsentIcon,
                contentDescription = ConsentIcon.name,
                tint = MaterialTheme.colorScheme.onPrimary
            )

            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.editor_style_font_changeConsent),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleLarge
                )

                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label names the other font slot than the one being changed
                    val additionalFontLabel = when (font) {
                        FontRole.PRIMARY -> stringResource(R.string.editor_style_font_additionalFontSecondary)
                        FontRole.SECONDARY -> stringResource(R.string.editor_style_font_additionalFontPrimary)
                    }

                    Text(
                        text = additionalFontLabel,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    // The URL doubles as the content description, and the tint recolors the
                    // preview to match the label beside it.
                    AsyncImage(
                        model = previewUrl,
                        contentDescription = previewUrl,
                        modifier = Modifier
                            .height(16.dp)
                            .padding(start = 3.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surfaceVariant)
                    )
                }
            }
        }
    }
}

/**
 * Cancel and confirm icons at opposite ends of a row.
 */
@Composable
fun ActionButtons(onCancelClick: () -> Unit, onConfirmClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 19.dp)
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Padding is applied before clickable, so only the icon itself responds to taps, not its
        // 16dp margin.
        Icon(
            imageVector = DismissIcon,
            contentDescription = DismissIcon.name,
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .padding(16.dp)
                .clickable { onCancelClick() }
        )

        Icon(
            imageVector = CheckmarkIcon,
            contentDescription = CheckmarkIcon.name,
            tint = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .padding(16.dp)
                .clickable {
                    // Confirm runs before cancel, so every confirmation also triggers what the
                    // cancel callback does, after the change has been handed over; swapping them
                    // would run cancel before the confirm callback.
                    onConfirmClick()
                    onCancelClick()
                }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QualityPickerDialog(
    uiState: QualityState?,
    onQualityItemClick: (QualityItem) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The sheet exists only while uiState is non-null, and its dim scrim uses the theme scrim at
    // 60% alpha.
    if (uiState != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f),
            dragHandle = CheckIcon
        ) {
            StatusContent(uiState, onQualityItemClick)
        }
    }
}

/**
 * One list row: the title and icon come from resources on the item, the current value sits at the
 * trailing end, and a click reports only the item's type.
 */
@Composable
fun OptionsMenu(
    menuItem: MenuItemState,
    onItemSelected: (MenuItemType) -> Unit
) {
    MenuListItem(
        headlineContent = {
            Text(text = stringResource(menuItem.titleResId))
        },
        modifier = Modifier.defaultMinSize(minHeight = 60.dp),
        leadingContent = {
            Icon(
                painter = painterResource(menuItem.iconResId),
                contentDescription = null
            )
        },
        trailingContent = {
            Text(text = menuItem.value)
        },
        colors = MenuListItemDefaults.colors(containerColor = Color.Transparent),
        contentPadding = MenuListItemDefaults.contentPadding(top = 16.dp, end = 16.dp),
        onClick = { onItemSelected(menuItem.type) }
    )
}

/**
 * A tappable header that reports taps through onBackgroundClick, and beneath it the suggestion
 * list, which collapses while isAdjusting is true; the chosen value goes back through
 * onResetColor.
 */
@Composable
fun ColorSuggestions(
    suggestions: List<Int>,
    isAdjusting: Boolean,
    arrowRotation: Float,
    onBackgroundClick: () -> Unit,
    onResetColor: (Int) -> Unit
) {
    Column {
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onBackgroundClick() }
                .padding(horizontal = 23.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.editor_colors_suggestions),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )

            Icon(
                imageVector = SuggestionsExpandIcon,
                contentDescription = SuggestionsExpandIcon.name,
                tint = MaterialTheme.colorScheme.onPrimary,
                modifier = Modifier.rotate(arrowRotation)
            )
        }

        // Inverted because the list is hidden while a color is being adjusted and shown otherwise.
        AnimatedVisibility(
            visible = !isAdjusting,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            ColorSuggestionList(suggestions, onResetColor)
        }
    }
}

/**
 * Shows the color sheet only while dialogState is non-null; the content receives that state so
 * onSubmitRequest can report it together with the chosen color value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorPickerDialog(
    dialogState: ColorDialogState?,
    onDismissRequest: () -> Unit,
    onSubmitRequest: (ColorDialogState, Int) -> Unit
) {
    if (dialogState != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f),
            dragHandle = CloseIcon
        ) {
            ColorPickerSheetContent(dialogState, onSubmitRequest, onDismissRequest)
        }
    }
}
