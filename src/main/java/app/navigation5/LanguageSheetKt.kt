/*
 * Shows a full-height modal sheet for picking a language, driven by a view model resolved through
 * Koin. The caller's language is pushed into the view model. The sheet renders the view model's
 * list and selection, and row clicks and dismissals are forwarded to the view model. When the view
 * model emits an Apply effect, the sheet first animates hidden, then passes the language to the
 * caller and asks it to dismiss. LanguageList positions the list on the current choice under a
 * close bar, and LanguageButton draws a single language row.
 */
package app.navigation5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.AppListItem
import components.AppListItemDefaults
import kotlinx.coroutines.launch
import model.Language
import modifiers.bottomBorder
import org.koin.compose.viewmodel.koinViewModel
import sideeffect.handleSideEffect
import state.collectState
import theme.BorderColor

/**
 * Stored once as a field so every sheet reuses the same drag-handle lambda instead of creating a
 * new one on each composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmField
val sheetContentLambda: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageBottomSheet(
    language: Language?,
    onClickItem: (Language) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel = koinViewModel<LanguageBottomSheetViewModel>()
    val state = collectState(viewModel.state)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the caller's language, so the view model is updated on first composition and again
    // whenever that argument changes.
    LaunchedEffect(language) {
        viewModel.setSelectedLanguage(language)
    }

    // Hides the sheet before handing the applied language back to the caller
    handleSideEffect(viewModel.effects) { effect, _ ->
        if (effect is Apply) {
            // invokeOnCompletion also fires if the hide job is cancelled, so the caller still
            // receives the language and the dismiss call.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                onClickItem(effect.language)
                onDismissRequest()
            }
        }
    }

    // Swipe or outside-tap dismissal goes to the view model, not straight to the caller's
    // onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = viewModel::onDismiss,
        modifier = Modifier.fillMaxSize().statusBarsPadding().padding(top = 30.dp),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = sheetContentLambda,
        properties = ModalBottomSheetProperties(),
    ) {
        // Rows render from view-model state, so the checkmark follows the state's selection rather
        // than the language argument.
        LanguageList(
            onDismissRequest = viewModel::onDismiss,
            onClickItem = viewModel::onLanguageClick,
            language = state.selectedLanguage,
            languages = state.languageList,
        )
    }

}


/**
 * Lays out the close bar above the language rows. Languages are matched by equality, and the
 * initial index is read only when the list state is first remembered, so later selection changes
 * do not re-scroll.
 */
@Composable
fun LanguageList(
    onDismissRequest: () -> Unit,
    onClickItem: (Language) -> Unit,
    language: Language?,
    languages: List<Language>,
) {
    // Starts scrolled to the selected language, or at the top when it is not in the list
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = languages.indexOfFirst { it == language }.takeIf { it != -1 } ?: 0
    )
    Scaffold(
        topBar = { SheetTopBar(showBack = false, onClose = onDismissRequest) },
    ) {
        LanguageSection(lazyListState, languages, language, onClickItem)
    }
}


/**
 * Draws one language row: the country name as headline only when present, the language name below
 * it, a code badge on the left, and a checkmark only when selected.
 */
@Composable
public fun LanguageButton(
    language: Language,
    enabled: Boolean,
    selected: Boolean,
    onClickItem: () -> Unit,
) {

    AppListItem(
        headlineContent = {
            language.countryName?.let { countryName ->
                Text(
                    text = countryName,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        },
        modifier = Modifier.bottomBorder(1.dp, BorderColor, !selected).clickable(onClick = onClickItem),
        enabled = enabled,
        supportingContent = {
            Text(
                text = language.langName,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge
            )
        },
        leadingContent = {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.tertiaryContainer, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // Falls back to a fixed code when the language has no country.
                Text(
                    text = language.country ?: "MU",
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        trailingContent = {
            CheckMark(visible = selected)
        },
        colors = AppListItemDefaults.colors(
            containerColor = Color.Transparent,
            selectedContainerColor = Color.Transparent,
            trailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        contentPadding = AppListItemDefaults.contentPadding(start = 16.dp, end = 0.dp, bottom = 0.dp),
        shape = MaterialTheme.shapes.medium,
    )
}
