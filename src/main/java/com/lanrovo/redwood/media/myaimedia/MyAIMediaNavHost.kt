/*
 * Shows the signed-in user's AI images and clips in a tabbed grid inside a nested navigation
 * graph, opens one item's details, and from there either hands the item back to the media picker
 * or moves on to a generator screen. MyAIMediaMainScreen renders MyAIMediaViewModel's state and
 * asks it for the next page when a tab's last cell is composed. Tapping a cell navigates to
 * ValnoTraRoute with the item's id and a video flag. The details destination picks the video or
 * image history repository from that flag and shows a spinner until ValnoTraViewModel has the
 * item. Adding emits on the parent picker's actionResult flow, while recreating and animating push
 * TextToImageRout or QuaveRioRoute onto the same controller.
 */
package com.lanrovo.redwood.media.myaimedia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import ai.history.details.ValnoTraViewModel
import app.ai.HistoryItem
import app.ai.Ratio
import app.historydata.HistoryRepository
import app.imagedata.ImageHistoryRepository
import app.videodata.VideoHistoryRepository
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ai.HistoryItemType
import app.ai.ItemStatus
import app.aihistory.AiMediaTab
import app.media.MediaFile
import coil.compose.AsyncImage
import com.lanrovo.core.model.obmelio.AnimationData
import com.lanrovo.feature.obmelio.historydetails.navigation.ValnoTraRoute
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout
import com.lanrovo.jalvomex.R
import com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute
import com.lanrovo.redwood.media.result.MediaSelectionActionResult
import kotlinx.coroutines.launch
import mediaselection.MediaSelectionViewModel
import quaverio.QuaveRioScreens
import texttoimage.TextToImageScreens

/**
 * The media picker's AI media tab (MyAIMediaNavHost of the first commit's ImageCompatUtils, whose
 * graph is not in the tree; written as plain Compose): the user's AI media (MyAIMediaMainRoute), an
 * item's details (ValnoTraRoute: its image or clip and prompt), from which it is added to the
 * project (the picker's result, through the picker's view model), made again from its project
 * (recreate: the AI image generator's or the image-to-video generator's Recreate mode) or, an
 * image, animated (the image-to-video generator's Animate mode, as NavigationActionsHandler's last
 * kind opens it). Signed out, the tab asks to sign in ([openAuth]).
 */
@Composable
fun MyAIMediaNavHost(openAuth: () -> Unit, parentViewModel: MediaSelectionViewModel, viewModel: MyAIMediaViewModel) {
    // The controller is remembered, so its back stack survives recomposition; every destination
    // below navigates through this one controller.
    val navController = rememberNavController()
    // Click callbacks cannot suspend, so onAdd launches the suspending emit in this scope, which
    // is tied to the composable's lifetime.
    val scope = rememberCoroutineScope()
    // Routes are typed, and the grid is the start destination, so opening the tab needs no
    // arguments.
    NavHost(navController, startDestination = MyAIMediaMainRoute.INSTANCE) {
        composable<MyAIMediaMainRoute> {
            // The video flag is true only for HistoryItemType.VIDEO, so every other type opens its
            // details through the image history repository.
            MyAIMediaMainScreen(viewModel, openAuth) { item ->
                navController.navigate(ValnoTraRoute(item.id, item.type == HistoryItemType.VIDEO))
            }
        }
        // Each details entry decodes its own ValnoTraRoute, so the id and flag come from the back
        // stack rather than from the grid's state.
        composable<ValnoTraRoute> { entry ->
            val route = entry.toRoute<ValnoTraRoute>()
            // The details' own view model (ai/history/details): the item read from its kind's history, its model.
            val history: HistoryRepository =
                if (route.isVideoPreview) koinInject<VideoHistoryRepository>() else koinInject<ImageHistoryRepository>()
            // Using the entry as the ViewModelStoreOwner gives each details entry its own
            // ValnoTraViewModel, built from the chosen repository and true. A second opened item
            // therefore gets a fresh model, and popping the entry clears it.
            val details = koinViewModel<ValnoTraViewModel>(viewModelStoreOwner = entry) { parametersOf(history, true) }
            val state = details.state.collectAsState().value
            val item = state.historyItem
            // historyItem stays null until ValnoTraViewModel has read the item, and a spinner
            // fills the screen meanwhile.
            if (item == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                // The aspect ratio comes from the view model's Ratio when it has one. Otherwise it
                // is width over height, with a missing side taken as 1. For example, 1080 by 1920
                // gives 0.5625, and both sides missing give 1.
                AiMediaDetailsScreen(
                    item,
                    ratio = (state.aspectRatio as? Ratio)?.ratioValue ?: ((item.width ?: 1f) / (item.height ?: 1f)),
                    model = state.model?.name,
                    onBack = { navController.popBackStack() },
                    onAdd = {
                        val file = MediaFile(item.id, item.url!!, item.thumbnail, item.durationSeconds?.let { (it * 1000).toInt() })
                        scope.launch { parentViewModel.actionResult.emit(MediaSelectionActionResult(listOf(file))) }
                    },
                    onRecreate = { navController.recreate(item) },
                    // NavigationActionsHandler's last kind (moved out of the merged class): the items to animate open the image-to-video generator.
                    onAnimate = { navController.navigate(QuaveRioRoute(QuaveRioMode.Animate(listOf(AnimationData(item.url!!, item.prompt.orEmpty()))))) },
                )
            }
        }
        // The screen's typeMap lets the non-primitive mode travel inside the route. Its back
        // action pops back to the details.
        composable<TextToImageRout>(typeMap = TextToImageScreens.typeMap) { entry ->
            TextToImageScreens.TextToImageScreen(entry.toRoute<TextToImageRout>().mode, { navController.popBackStack() })
        }
        // The second argument is an empty lambda, so nothing QuaveRioScreen reports through it
        // moves this controller.
        composable<QuaveRioRoute>(typeMap = QuaveRioScreens.typeMap) { entry ->
            QuaveRioScreens.QuaveRioScreen(entry.toRoute<QuaveRioRoute>(), { })
        }
    }
}

/** Makes [item] again from its project: an image with the AI image generator, a clip with the image-to-video generator. */
private fun NavHostController.recreate(item: HistoryItem) {
    // The key is derived from the project only, so recreating any item of project 42 uses
    // "ai_media_recreate_42".
    val requestKey = "ai_media_recreate_${item.projectId}"
    // This is a statement, not an expression, so only IMAGE and VIDEO navigate and any other type
    // does nothing.
    when (item.type) {
        HistoryItemType.IMAGE -> navigate(TextToImageRout(TextToImageMode.Recreate(item.projectId, requestKey)))
        HistoryItemType.VIDEO -> navigate(QuaveRioRoute(QuaveRioMode.Recreate(item.projectId, requestKey)))
    }
}

/** The AI images and AI clips, each a tab with its grid; the end of a grid loads its next page. */
@Composable
fun MyAIMediaMainScreen(viewModel: MyAIMediaViewModel, openAuth: () -> Unit, onOpen: (HistoryItem) -> Unit) {
    // Collection starts from null, so nothing is drawn until the view model's flow first emits.
    val state = viewModel.state.collectAsState(null).value ?: return
    // While signed out the view model sends no tabs. Tapping the text calls openAuth.
    if (!state.isSignedIn) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.home_please_sign_in), Modifier.clickable(onClick = openAuth))
        }
        return
    }
    val tabs = state.tabs.filterIsInstance<AiMediaTab>()
    // rememberSaveable keeps the chosen tab index across configuration changes. The first tab is
    // selected at first.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        TabRow(selected) {
            tabs.forEachIndexed { index, tab ->
                Tab(index == selected, { selected = index }, text = {
                    Text(stringResource(if (tab.type == HistoryItemType.IMAGE) R.string.stock_images else R.string.stock_videos))
                })
            }
        }
        // If the index has no tab, for example when the list is empty, only the tab row is drawn.
        val tab = tabs.getOrNull(selected) ?: return@Column
        // The order of the checks matters. An empty tab that is still loading shows a spinner, and
        // the empty text appears only once loading has stopped.
        when {
            tab.items.isEmpty() && tab.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            tab.items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.mediaSelection_my_ai_media_empty_text))
            }
            else -> LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize().padding(4.dp)) {
                // When the last cell is composed, a LaunchedEffect keyed on the list size calls
                // loadMore once for that size. A new page changes the size, so the new last cell
                // asks again, and loadMore itself skips the call while a page is loading or none
                // is left.
                itemsIndexed(tab.items) { index, item ->
                    if (index == tab.items.lastIndex) LaunchedEffect(tab.items.size) { viewModel.loadMore(tab.type) }
                    // Cells without a url cannot be opened.
                    Box(Modifier.padding(2.dp).aspectRatio(1f).clickable(enabled = item.url != null) { onOpen(item) }) {
                        AsyncImage(item.thumbnail, item.prompt, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        // A PROCESSING item gets a spinner over its cropped square thumbnail.
                        if (item.status == ItemStatus.PROCESSING) CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    }
}

/** An AI image or clip: its picture, its prompt, and what can be done with it. */
@Composable
fun AiMediaDetailsScreen(
    item: HistoryItem,
    ratio: Float,
    model: String?,
    onBack: () -> Unit,
    onAdd: () -> Unit,
    onRecreate: () -> Unit,
    onAnimate: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back)) }
        // The ratio is clamped to 0.3..3, so extreme sizes cannot make the picture very tall or
        // very wide. A ratio of 0.1, for example, is drawn at 0.3.
        AsyncImage(
            item.thumbnail, item.prompt, Modifier.fillMaxWidth().aspectRatio(ratio.coerceIn(0.3f, 3f)),
        )
        item.prompt?.let { Text(it) }
        model?.let { Text(it) }
        // Adding needs the item's url, so the button is disabled without one.
        Button(onAdd, Modifier.fillMaxWidth(), enabled = item.url != null) { Text(stringResource(R.string.mediaSelection_addToProject)) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onRecreate, Modifier.weight(1f)) { Text(stringResource(R.string.ai_history_recreate)) }
            // Recreate is offered for every item. Animate appears only for images, and only when
            // they have a url.
            if (item.type == HistoryItemType.IMAGE) {
                OutlinedButton(onAnimate, Modifier.weight(1f), enabled = item.url != null) { Text(stringResource(R.string.animate)) }
            }
        }
    }
}
