/*
 * Shows a modal bottom sheet of languages whose state lives in a view model that Koin builds for
 * the given sheet type. The caller's language is pushed into that view model, and a row tap is
 * sent as an Apply action rather than reported directly. When the view model emits an effect
 * carrying a language, the sheet animates closed and then calls onClickItem and onDismissRequest.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.animate.ui.clickableIf
import app.ui.Item
import app.ui.ItemModel
import app.ui.SheetType
import app.ui.StarDefaults
import app.ui.theme.AppColors
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LanguageSheet(
    selectedLanguage: ItemModel,
    sheetType: SheetType,
    onClickItem: (ItemModel) -> Unit,
    onDismissRequest: () -> Unit
) {

    // Skipping the partially expanded state makes the sheet open fully and hide in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet type is passed as a definition parameter, so the view model is built for that
    // type.
    val viewModel = koinViewModel<ComposeViewModel>(parameters = { parametersOf(sheetType) })
    val viewState = viewModel.state
        .collectAsState().value

    val coroutineScope = rememberCoroutineScope()

    // Keyed on selectedLanguage, so the selection is sent again only when the caller passes a
    // different language.
    LaunchedEffect(selectedLanguage) {
        viewModel.sendEvent(OnSelectedLanguageChange(selectedLanguage))
    }

    // The callbacks run after hide() finishes, so the caller sees the choice once the sheet is off
    // screen.
    CreateEffectListener(viewModel.effect) { language ->
        coroutineScope.launch {
            sheetState.dismissSuspendLambda {
                onClickItem(language)
                onDismissRequest()
            }
        }
    }

    // Swipe or outside dismissal goes to the view model, not to the caller's onDismissRequest; the
    // empty drag handle removes the default one.
    ModalBottomSheet(
        onDismissRequest = viewModel::onDismiss,
        modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = {},
        properties = ModalBottomSheetProperties()
    ) {
        // Until the view model holds a selection, the sheet body stays empty.
        viewState.selectedLanguage?.let { language ->
            LanguageList(
                languages = viewState.languageList,
                selectedLanguage = language,
                onClickItem = { viewModel.sendEvent(Apply(it)) },
                onDismissRequest = viewModel::onDismiss
            )
        }
    }

}


@Composable
private fun LanguageList(
    languages: List<ItemModel>,
    selectedLanguage: ItemModel,
    onClickItem: (ItemModel) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Matching uses equality; no match gives -1, mapped to null.
    val selectedLanguageIndex =
        languages.indexOfFirst { it == selectedLanguage }.takeIf { it != -1 }
    // For languages [A, B, C] with C selected, the first visible index is 2; with no match it is
    // 0. It only sets the starting position.
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = selectedLanguageIndex ?: 0
    )

    // The close button calls onDismissRequest, which LanguageSheet wires to the view model; the
    // scaffold padding keeps rows below the top bar.
    Scaffold(
        topBar = {
            IconButton(onClick = onDismissRequest) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    ) { padding ->
        LazyColumn(state = lazyListState, contentPadding = padding) {
            LazyListContent(
                languages = languages,
                language = selectedLanguage,
                onClickItem = onClickItem
            )
        }
    }
}

/**
 * Row showing the language name, its code as overline and its flag as leading content.
 */
@Composable
internal fun LanguageItemButton(
    language: ItemModel,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val disabledColor = AppColors.disabled
    // clickableIf gets the negated enabled flag and the disabled colour; the plain clickable is
    // chained after it.
    val disabledClickable = Modifier
        .clickableIf(enabled.not(), disabledColor)

    // Both container colours are transparent, so selection shows through isActive and the check
    // icon, not a background.
    Item(
        content = { Text(text = language.text) },
        modifier = disabledClickable.clickable(onClick = onClick),
        isActive = selected,
        overlineContent = { Text(text = language.code) },
        leadingContent = { Text(text = language.flag) },
        contentStart = {
            // Check mark shown only for the selected language
            if (selected) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        },
        colors = StarDefaults.copyColors(
            containerColor = Color.Transparent,
            selectedContainerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
        ),
        contentPadding = StarDefaults.contentPadding(start = 16.dp, end = 0.dp, bottom = 0.dp),
        shape = MaterialTheme.shapes.medium
    )
}
