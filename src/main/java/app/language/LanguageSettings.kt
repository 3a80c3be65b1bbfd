/*
 * Builds the language settings screen: a header with a back action above a selectable list of
 * languages. LanguageSettingsScreen gets LanguageViewModel from Koin, collects its uiState and
 * passes it to LanguageSettingsContent. LanguageSettingsContent holds no view model; it reports
 * selections and back presses through callbacks. A chosen language goes to selectLanguage together
 * with the current Context.
 */
package app.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose3.ItemList
import app.ui.compose3.SelectionIndicator
import app.ui.headers.Header
import com.lanrovo.jalvomex.R
import flows.collectAsValue
import languages.LanguageRow
import languages.LanguageState
import languages.LanguageViewModel
import localization.LanguageItem
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LanguageSettingsContent(
    state: LanguageState,
    onSelect: (LanguageItem) -> Unit,
    onBack: () -> Unit
) {
    val languages = state.languages

    Column(modifier = Modifier.fillMaxSize()) {
        Header(title = stringResource(R.string.change_language), backActionLambda = onBack)

        // ItemList takes an array, so the language list is copied into a new array on every
        // recomposition. Each row receives the whole LanguageState alongside its item.
        ItemList(
            modifier = Modifier.padding(horizontal = 16.dp),
            items = languages.toTypedArray(),
            onClick = onSelect,
            selectedIcon = { SelectionIndicator(selected = true) },
            unselectedIcon = { SelectionIndicator(selected = false) },
            itemContent = { language -> LanguageRow(language, state) }
        )
    }
}

@Composable
fun LanguageSettingsScreen(
    viewModel: LanguageViewModel = koinViewModel(),
    onBackAction: () -> Unit
) {
    val languageState = viewModel.uiState.collectAsValue()
    // Context is read here during composition because the onSelect lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    LanguageSettingsContent(
        state = languageState,
        onSelect = { language -> viewModel.selectLanguage(context, language) },
        onBack = onBackAction
    )
}
