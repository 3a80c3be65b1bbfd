/*
 * Shows the account page: an app bar, a card with the user's name, email, avatar and an optional
 * upgrade button, then a scrolling list of account items. MyAccountScreen connects a view model's
 * state and effects to the stateless MyAccountContent, which only draws that state and passes taps
 * back through its callbacks. Edits and item taps go to the view model, whose effects are then
 * handled with both navigators, while upgrade and back go straight to the navigator.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.screen.MyAccountScreenState
import app.account.screen.MyAccountViewModel
import app.effects.HandleSideEffect as CollectEffects
import app.settings.items.SettingItem as AccountItem
import com.lanrovo.jalvomex.R
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun MyAccountContent(
    uiState: MyAccountScreenState,
    onEditProfile: () -> Unit,
    onItemClicked: (AccountItem) -> Unit,
    onUpgrade: () -> Unit,
    onBackClick: () -> Unit,
    onItemAction: (AccountItem) -> Unit,
): Unit = 
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        AppBar(
            title = stringResource(R.string.settings_my_account),
            onBackClick = onBackClick
        )

        // The upgrade button appears only when the state's hasUpgradeButton is true, and a tap on
        // it goes to onUpgrade.
        PlanCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            firstName = uiState.firstName,
            lastName = uiState.lastName,
            email = uiState.email,
            avatar = uiState.userAvatar,
            isUpgradeShown = uiState.hasUpgradeButton,
            onEditProfileClicked = onEditProfile,
            onUpgrade = onUpgrade
        )

        // Items sit 20 dp apart and 20 dp below the card, and the 35 dp bottom content padding
        // lets the last item scroll clear of the list's edge.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp),
            contentPadding = PaddingValues(bottom = 35.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            accountItems(uiState, onItemClicked, onItemAction)
        }
    }

@Composable
fun MyAccountScreen(
    navigator: AccountNavigator,
    parentNavigator: AccountNavigator,
    viewModel: MyAccountViewModel = koinViewModel(),
): Unit {
    val context = LocalContext.current

    val state = viewModel.state.collectAsStateValue()
    val effectFlow = viewModel.effects

    // Each effect goes to the handler together with the context, both navigators and the state
    // read in this composition.
    CollectEffects(effectFlow) { effect ->
        handleMyAccountEffect(effect, navigator, context, state, parentNavigator)
    }

    MyAccountContent(
        uiState = state,
        onEditProfile = { viewModel.onEditProfileClicked() },
        onItemClicked = viewModel::onClickedAccountItem,
        onUpgrade = { navigator.openUpgrade() },
        onBackClick = { navigator.navigateBack() },
        onItemAction = { viewModel.onItemAction(it) }
    )
}
