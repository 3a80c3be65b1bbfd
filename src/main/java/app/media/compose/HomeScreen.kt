package app.media.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.HomeScreenState
import com.lanrovo.feature.home.model.HomeItemsEnum
import header.HomeTopBar
import home.HomeEvent
import home.HomeViewModel
import homeitems.HomeItems
import org.koin.androidx.compose.koinViewModel

/**
 * The home screen (moved out of the merged BaseInserter): the view model's state, and its events
 * handed to the screens' callbacks.
 */
@Composable
fun HomeScreen(
    openMivoVia: () -> Unit,
    openGenAi: (Any?) -> Unit,
    openAiImage: () -> Unit,
    openQuaveRio: () -> Unit,
    openMediaSelection: () -> Unit,
    openMyAccount: () -> Unit,
    openPaywall: () -> Unit,
    openSignIn: () -> Unit,
    openTemplatesCategoryList: (Any?) -> Unit,
    openWelraTro: () -> Unit = {},
    viewModel: HomeViewModel = koinViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is HomeEvent.OpenGenAi -> openGenAi(event.type)
                HomeEvent.OpenTemplatesCategoryList -> openTemplatesCategoryList(null)
                HomeEvent.OpenQuaveRio -> openQuaveRio()
                HomeEvent.OpenMediaSelection -> openMediaSelection()
                HomeEvent.OpenMyAccount -> openMyAccount()
                HomeEvent.OpenPaywall -> openPaywall()
                HomeEvent.OpenSignIn -> openSignIn()
                HomeEvent.OpenMivoVia -> openMivoVia()
                HomeEvent.OpenAiImage -> openAiImage()
                HomeEvent.OpenWelraTro -> openWelraTro()
            }
        }
    }
    HomeContent(
        null, state, { item -> viewModel.onMediaItemClick(item) },
        { viewModel.upgradeToProClick() }, { viewModel.userAvatarButtonClick() }
    )
}

@Composable
fun HomeContent(
    modifier: Modifier?,
    state: HomeScreenState,
    homeMediaItemClick: (HomeItemsEnum) -> Unit,
    upgradeToProClick: () -> Unit,
    userAvatarButtonClick: () -> Unit,
) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        val accountText = state.upgradeSubscriptionState.title.resolve(LocalContext.current)
        HomeTopBar.Bar(Modifier.fillMaxWidth(), accountText, state.userAvatar, upgradeToProClick, userAvatarButtonClick)
        HomeItems.List(
            Modifier.padding(horizontal = 16.0f.dp).padding(top = 10.0f.dp),
            state.homeItems, homeMediaItemClick
        )
    }
}
