/*
 * Compose screen for buying credit packs, driven by a MelnoVexViewModel that Koin supplies by
 * default. The view model's viewState provides the packs, the selected one, a loading flag and the
 * user's credits, and taps go back to it through onProductItemSelected and onPurchaseClick.
 * One-shot results arrive on its effects flow and are held in local state, which shows a dialog
 * until it is dismissed. Dismissing after a success also navigates back. MelnoVexList is a
 * separate public composable that draws the pack cards from a list and a selected item.
 */
package com.lanrovo.feature.melnovex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.context.findActivity
import app.credits.MelnoVexViewModel
import app.melnovex.MelnoVexEffect
import app.melnovex.MelnoVexListScreenState
import app.melnovex.ShowRefillError
import app.melnovex.ShowRefillSuccess
import app.navigation.api.ScreenNavigator
import app.refill.MelnoVexModel
import app.refill.MelnoVexOptionType
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

/**
 * The credits screen of MelnoVexListScreenRoute (MelnoVexRoute registers it), written from its
 * first-commit form (BackActionScreen in app/options/screen/OptionsScreen.kt): a top bar with back,
 * the title and the user's AI credits; the packs on sale (ScreenContent's MelnoVexList), the picked
 * one marked; a buy button for the picked pack; a loading overlay while the packs load or a
 * purchase runs; the purchase's outcome said in a dialog (success goes back).
 */
@Composable
fun MelnoVexListScreen(navigator: ScreenNavigator, viewModel: MelnoVexViewModel = koinViewModel()) {
    // collectAsState recomposes the screen each time viewState emits a new value.
    val state by viewModel.viewState.collectAsState()
    // Kept so the Activity can be resolved at click time through findActivity and passed to
    // onPurchaseClick.
    val context = LocalContext.current
    // The effect whose dialog is open, or null for none. remember keeps it across recompositions
    // but not across a configuration change, which closes an open dialog.
    var shown by remember { mutableStateOf<MelnoVexEffect?>(null) }
    // Keyed on the view model, so collection runs once per instance and stops when the screen
    // leaves composition. Each effect overwrites shown, so one arriving while a dialog is open
    // replaces that dialog.
    LaunchedEffect(viewModel) { viewModel.effects.collect { shown = it } }
    // The buy button is enabled only with a pack selected and nothing loading. The list applies
    // Scaffold's padding first, so cards stay clear of the top and bottom bars, and then 16dp on
    // the sides.
    Scaffold(
        topBar = { MelnoVexTopBar(state, { navigator.navigateBack() }) },
        bottomBar = {
            Button(
                { viewModel.onPurchaseClick(context.findActivity()) },
                Modifier.fillMaxWidth().padding(16.dp),
                enabled = state.selectedProduct != null && !state.isLoading,
            ) { Text(stringResource(R.string.refill_ai_credits_buy)) }
        },
    ) { padding ->
        MelnoVexList(Modifier.padding(padding).padding(horizontal = 16.dp), state.products, viewModel::onProductItemSelected, state.selectedProduct)
    }
    // Composed after the Scaffold, so the spinner draws over it, centred in the full screen.
    if (state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    when (shown) {
        // On success, OK and any other dismissal both clear the dialog and leave the screen.
        ShowRefillSuccess -> AlertDialog(
            onDismissRequest = { shown = null; navigator.navigateBack() },
            confirmButton = { TextButton({ shown = null; navigator.navigateBack() }) { Text(stringResource(R.string.general_ok)) } },
            text = { Text(stringResource(R.string.refill_ai_credits_success)) },
        )
        // On error the dialog is only cleared, so the user stays on this screen and can try again.
        ShowRefillError -> AlertDialog(
            onDismissRequest = { shown = null },
            confirmButton = { TextButton({ shown = null }) { Text(stringResource(R.string.general_ok)) } },
            text = { Text(stringResource(R.string.general_somethingWrong)) },
        )
        // With no pending effect, nothing is drawn over the screen.
        null -> Unit
    }
}

@Composable
private fun MelnoVexTopBar(state: MelnoVexListScreenState, onBack: () -> Unit) {
    // The title's weight(1f) takes the remaining width, pushing the credit count to the row's end.
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back)) }
        Text(stringResource(R.string.refill_ai_credits), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        // Shown only when both userCreditState and its availableCredits are non-null; the value
        // fills the available_credits format string.
        state.userCreditState?.availableCredits?.let { Text(stringResource(R.string.available_credits, it)) }
    }
}

/** The packs, one card each: name, price, AI credits, the popular badge and the saving against the best-value pack. */
@Composable
fun MelnoVexList(modifier: Modifier, items: List<MelnoVexModel>, onAction: (MelnoVexModel) -> Unit, selectedItem: MelnoVexModel?) {
    // LazyColumn composes only the cards in view, spaced 8dp apart.
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(items) { model ->
            val selected = model == selectedItem
            // A card gets a 2dp primary border when the model equals selectedItem by ==, so
            // MelnoVexModel's equals decides; a null selectedItem marks none. A tap only reports
            // the model, and the border moves only when the caller passes back a new selectedItem.
            Card(
                Modifier.fillMaxWidth().clickable { onAction(model) },
                border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The amount comes from the AI entry of options and appears only when
                        // options, that entry and its credits are all non-null.
                        model.options?.get(MelnoVexOptionType.AI)?.credits?.let { Text(stringResource(R.string.refill_ai_credits_amount, it)) }
                        // Kotlin's uppercase() does not depend on the device locale, so the badge
                        // reads the same in every locale.
                        if (model.isPopular) Text(stringResource(R.string.refill_ai_credits_popular).uppercase())
                        // The saving appears only when percentSaved is non-null and fills the
                        // refill_ai_credits_saved format string.
                        model.percentSaved?.let { Text(stringResource(R.string.refill_ai_credits_saved, it)) }
                    }
                    // A null name becomes an empty Text rather than being left out.
                    Text(model.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    // Price and description are left out entirely when null.
                    model.formattedPrice?.let { Text(it) }
                    model.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
