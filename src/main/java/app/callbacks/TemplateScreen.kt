/*
 * Builds the template search screen. TemplateSearchBar collects the view model's state and keeps a
 * local text field state in step with it. It shows TemplateSearchField as the input row and
 * TemplateSearchContent as the expanded body. Text edits reach the view model through
 * onQueryChange, submits and recent-search taps go through onSearch, and the view model owns the
 * expanded flag. The body shows search history when results are idle, a loading view while
 * loading, and otherwise a grid of templates.
 */
package app.callbacks

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.anim.interp.ComposableBlocks
import app.grid.TemplateGrid
import app.results.IdleResults
import app.results.LoadingResults
import app.search.TemplateSearchUiState
import app.search.TemplateSearchViewModel
import app.searchui.SearchHistory
import app.searchui.SearchLoading
import app.model.TemplateModel as Template
import app.theme.LocalAppColors
import org.koin.compose.viewmodel.koinViewModel

// Placeholder content of the search input field.
internal val previewContent: ComposableLambda = composableLambdaInstance(-1048343708, false, ComposableBlocks(7))

/**
 * Input row that holds no state of its own: expanded and the current text decide its icons. When
 * collapsed, the leading icon focuses the field; when expanded, it asks to collapse. The trailing
 * icon clears the text if there is any. With no text, it shows the filter button only if
 * filtersEnabled is true. The filter button's badge appears only when filtered is true, so null or
 * false show none. With no text and filters disabled, there is no trailing icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateSearchField(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    state: TextFieldState,
    filtersEnabled: Boolean,
    filtered: Boolean?,
    onFiltersClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onSearch: (String) -> Unit,
) {
    val appColors = LocalAppColors.current
    // Remembered so the search icon's click targets the same requester that is attached to the
    // field through the modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // Reads focus from the same interactionSource passed to InputField at the end, so the border
    // follows the field's real focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The field is outlined only while it has focus.
    val fieldModifier = if (isFocused) {
        modifier.border(1.dp, MaterialTheme.colorScheme.surfaceBright, RoundedCornerShape(8.dp))
    } else {
        modifier
    }
    // onSearch reads the text at submit time, then clears focus, which also drops the border.
    SearchBarDefaults.InputField(
        state = state,
        onSearch = {
            onSearch(state.text.toString())
            focusManager.clearFocus()
        },
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = fieldModifier.focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.headlineSmall,
        placeholder = { previewContent(currentComposer, 0) },
        leadingIcon = {
            if (expanded) {
                IconButton(onClick = { onExpandedChange(false) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            } else {
                IconButton(onClick = { focusRequester.requestFocus() }) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
        },
        trailingIcon = {
            if (state.text.isNotEmpty()) {
                // Clearing the text changes textFieldState.text, so the caller's text effect then
                // sends an empty query to onQueryChange.
                IconButton(onClick = { state.clearText() }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            } else if (filtersEnabled) {
                IconButton(onClick = onFiltersClick) {
                    // filtered is nullable, so it is compared with true rather than used directly.
                    BadgedBox(badge = { if (filtered == true) Badge() }) {
                        Icon(Icons.Filled.Menu, contentDescription = null)
                    }
                }
            }
        },
        shape = RoundedCornerShape(8.dp),
        colors = SearchBarDefaults.inputFieldColors(
            focusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
            unfocusedContainerColor = MaterialTheme.colorScheme.outlineVariant,
            focusedLeadingIconColor = appColors.searchIcon,
            unfocusedLeadingIconColor = appColors.searchIcon,
            focusedTrailingIconColor = appColors.searchIcon,
            unfocusedTrailingIconColor = appColors.searchIcon,
        ),
        interactionSource = interactionSource,
    )
}

/**
 * Connects the view model to the search bar. The view model holds expansion and the query, while
 * the typed text lives in textFieldState. Three effects keep the two in step: expansion changes,
 * filter changes and text edits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateSearchBar(
    modifier: Modifier,
    onExpandedChanged: (Boolean) -> Unit,
    onTemplateClick: (Template, Int, String) -> Unit,
    showTemplateFiltersBottomSheetClick: () -> Unit,
    filtersEnabled: Boolean,
    viewModel: TemplateSearchViewModel = koinViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // The initial text comes from the stored query term, or is empty when there is no query. It is
    // only the starting value, not a binding to later state.
    val textFieldState = rememberTextFieldState(uiState.query?.term?.text ?: "")
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs on first composition and on every expansion change. It reports the flag to the parent.
    // On collapse it empties the text, and the text effect below then reports "" to the view
    // model.
    LaunchedEffect(uiState.isExpanded) {
        onExpandedChanged(uiState.isExpanded)
        if (!uiState.isExpanded) {
            textFieldState.clearText()
        }
    }
    // Runs again whenever the query's filtered flag changes, including from null, and repeats the
    // search with the current term. When there is no query, it does nothing.
    LaunchedEffect(uiState.query?.filtered) {
        uiState.query?.let { viewModel.onSearch(it.term.text) }
    }
    // Keyed on the text value, so every change reaches the view model, whether typed, set by a
    // recent-search tap or cleared.
    LaunchedEffect(textFieldState.text) {
        viewModel.onQueryChange(textFieldState.text.toString())
    }

    SearchBar(
        inputField = {
            TemplateSearchField(
                expanded = uiState.isExpanded,
                state = textFieldState,
                filtersEnabled = filtersEnabled,
                filtered = uiState.query?.filtered,
                onFiltersClick = showTemplateFiltersBottomSheetClick,
                onExpandedChange = viewModel::onExpandedChange,
                onSearch = viewModel::onSearch,
            )
        },
        expanded = uiState.isExpanded,
        onExpandedChange = viewModel::onExpandedChange,
        modifier = modifier
            .onVisibilityChanged { visible ->
                if (!visible) {
                    // Collapses the search whenever the bar stops being visible, so it does not
                    // stay expanded while hidden.
                    viewModel.onExpandedChange(false)
                }
            }
            .semantics { isTraversalGroup = true },
        colors = SearchBarDefaults.colors(containerColor = Color.Transparent, dividerColor = Color.Transparent),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        windowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        // A recent-search tap fills the field with the cursor at the end and searches right away.
        // The text change also fires onQueryChange. A template tap hides the keyboard and passes
        // the template's position as found by indexOf. That position is the first equal element,
        // or -1 if the template is absent. The current field text is passed with it.
        TemplateSearchContent(
            uiState = uiState,
            onRecentSearchClick = { term ->
                textFieldState.setTextAndPlaceCursorAtEnd(term)
                viewModel.onSearch(term)
            },
            onRecentSearchRemove = viewModel::removeRecentSearch,
            onTemplateClick = { template ->
                keyboardController?.hide()
                onTemplateClick(
                    template,
                    uiState.results.templates.indexOf(template),
                    textFieldState.text.toString(),
                )
            },
            onTemplateVisible = viewModel::onTemplateVisible,
        )
    }
}

/**
 * Chooses the body from uiState.results. Only the grid gets the scroll connection, so scrolling
 * results hides the keyboard.
 */
@Composable
fun TemplateSearchContent(
    modifier: Modifier = Modifier,
    uiState: TemplateSearchUiState,
    onRecentSearchClick: (String) -> Unit,
    onRecentSearchRemove: (String) -> Unit,
    onTemplateClick: (Template) -> Unit,
    onTemplateVisible: (Template) -> Unit,
) {
    // May be null. It is captured once by the remembered connection below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard while the results are scrolled.
    val scrollConnection = remember { HideKeyboardScrollConnection(keyboardController) }
    // Navigation-bar and IME padding keep the content above both the system bar and the keyboard.
    Column(
        modifier = modifier.fillMaxSize().navigationBarsPadding().imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // IdleResults and LoadingResults are matched by equality. Any other value is treated as
        // loaded results, and its templates and isLoading flag feed the grid.
        when (val results = uiState.results) {
            // A null recentSearches list becomes an empty list.
            IdleResults -> SearchHistory(
                Modifier.padding(top = 16.dp),
                uiState.recentSearches ?: emptyList(),
                uiState.popularSearches,
                onRecentSearchRemove,
                onRecentSearchClick,
            )
            LoadingResults -> SearchLoading()
            else -> TemplateGrid(
                Modifier.nestedScroll(scrollConnection),
                results.templates,
                results.isLoading,
                onTemplateClick,
                onTemplateVisible,
                contentPadding = PaddingValues(top = 16.dp, bottom = 20.dp),
            )
        }
    }
}
