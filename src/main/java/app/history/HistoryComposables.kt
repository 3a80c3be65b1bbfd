/*
 * Builds the history screen: a list of history items (or an empty state when not signed in), a
 * bottom selection toolbar, an options sheet and a download-progress dialog, all driven by one
 * ProcessingUseCase view model. The two public entry points differ only in which repository they
 * inject and whether they pass the modify and remove callbacks. historyPage reads the view model's
 * uiState for rendering and wires user actions back to view model methods. One-off effects go
 * through CollectEffects into a fresh HistoryEventHandler each time, which calls navigation
 * callbacks, shows dialogs or snackbars, or opens the options sheet.
 */
package app.history

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ai.HistoryItem
import app.aihistory.AIHistoryPageState
import app.dialogs.LocalDialogQueue
import app.components.DownloadProgressDialog
import app.components.SelectionToolbar
import app.components.SlideVisibility
import app.download.MediaDownloader
import app.effects.HandleSideEffect as CollectEffects
import app.emptystate.EmptyState
import app.historydata.HistoryRepository
import app.historylist.HistoryList
import app.historyoptions.HistoryOptionsSheet
import app.imagedata.ImageHistoryRepository
import app.loading.LoadingOverlay
import app.permission.rememberMediaPermissionState
import app.videodata.VideoHistoryRepository
import app.viewmodel.ProcessingUseCase
import com.lanrovo.jalvomex.R
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shared body of both public screens. The view model is created with the given repository as its
 * Koin parameter, so the same screen code serves video or image history. modify and
 * notifyRemoveHistoryItem default to null, in which case the matching effects are ignored by the
 * handler.
 */
@Composable
private fun historyPage(
    historyRepository: HistoryRepository,
    navigateToDetail: (HistoryItem) -> Unit,
    reCreate: (HistoryItem) -> Unit,
    scrollToGenerate: () -> Unit,
    historyListState: LazyListState,
    continueInVideoEditor: (List<HistoryItem>) -> Unit,
    modify: ((HistoryItem) -> Unit)? = null,
    notifyRemoveHistoryItem: ((HistoryItem) -> Unit)? = null,
    viewModel: ProcessingUseCase = koinViewModel(parameters = { parametersOf(historyRepository) }),
) {
    val mediaDownloader = koinInject<MediaDownloader>()
    // Reading .value here recomposes the page whenever the view model emits a new state.
    val uiState = viewModel.uiState.collectAsState().value
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val permissionState = rememberMediaPermissionState()
    // Controls the visibility of the options sheet; set by LoadingEffect.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    // Result of the system permission dialog goes straight back to the view model, which decides
    // what to do after a grant or denial.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }
    val navigator = LocalDialogQueue.current

    // Only active in selection mode, so Back first leaves selection and only exits the screen when
    // nothing is selected.
    BackHandler(enabled = uiState.isSelectionMode, onBack = viewModel::clearSelection)

    // Each emitted effect gets its own HistoryEventHandler holding the current callbacks and state
    // holders; the handler keeps nothing between effects.
    CollectEffects(viewModel.effects) { effect ->
        HistoryEventHandler(
            effect,
            navigator,
            context,
            reCreate,
            scope,
            continueInVideoEditor,
            notifyRemoveHistoryItem,
            modify,
            navigateToDetail,
            isLoading,
            snackbarHostState,
            viewModel
        ).handle()
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        historyListOrEmpty(
            modifier = Modifier.padding(padding),
            uiState = uiState,
            onItemClick = viewModel::onItemClick,
            onToggleSelection = viewModel::toggleSelection,
            onEmptyAction = scrollToGenerate,
            onMoreClick = viewModel::onMoreClick,
            historyListState = historyListState,
            onDownloadClick = { item -> viewModel.download(item, mediaDownloader, context) },
            onLoadMore = viewModel::loadMore,
            onDeleteSelected = viewModel::deleteSelected,
            onDownloadSelected = { viewModel.downloadSelected(mediaDownloader, context) },
        )
    }

    // The dismiss callback is the only place that sets isLoading back to false.
    HistoryOptionsSheet(
        null,
        isLoading.value,
        uiState.options,
        { option -> viewModel.onOptionSelected(option, permissionState, permissionLauncher) },
        { isLoading.value = false },
    )

    val downloadProgress = uiState.downloadProgress
    // The dialog is on screen exactly while the state carries a non-null progress value and
    // disappears once the view model clears it.
    if (downloadProgress != null) {
        DownloadProgressDialog(downloadProgress)
    }
}

/**
 * Lays out list or empty state, the sliding toolbar and the loading overlay in one Box. Later
 * children draw on top, so the overlay covers everything.
 */
@Composable
private fun historyListOrEmpty(
    modifier: Modifier,
    uiState: AIHistoryPageState,
    onItemClick: (HistoryItem) -> Unit,
    onToggleSelection: (HistoryItem) -> Unit,
    onEmptyAction: () -> Unit,
    onMoreClick: (HistoryItem) -> Unit,
    historyListState: LazyListState,
    onDownloadClick: (HistoryItem) -> Unit,
    onLoadMore: () -> Unit,
    onDeleteSelected: () -> Unit,
    onDownloadSelected: () -> Unit,
) {
    // Height of the selection toolbar, used as bottom padding of the list.
    val toolbarHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Box(modifier = modifier.fillMaxSize()) {
        if (uiState.isSignedIn) {
            HistoryList(
                historyListState = historyListState,
                history = uiState.history,
                isSelectionMode = uiState.isSelectionMode,
                selectedItems = uiState.selectedItems,
                onItemClick = onItemClick,
                onMoreClick = onMoreClick,
                onToggleSelection = onToggleSelection,
                onLoadMore = onLoadMore,
                onDownloadClick = onDownloadClick,
                bottomPadding = toolbarHeight.value,
            )
        } else {
            // Signed-out users see this instead of the list; its action runs the caller's
            // scrollToGenerate.
            EmptyState(
                onAction = onEmptyAction,
                imageRes = R.drawable.img_no_templates,
                titleRes = R.string.no_media_no_sign_in_title,
            )
        }

        SlideVisibility(Modifier.align(Alignment.BottomCenter), uiState.isSelectionMode, 0) {
            SelectionToolbar(
                selectedCount = uiState.selectedItems.size,
                onDelete = onDeleteSelected,
                onDownload = onDownloadSelected,
                modifier = Modifier.onSizeChanged { size ->
                    toolbarHeight.value = with(density) { size.height.toDp() }
                },
            )
        }

        if (uiState.showLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Video history variant; the modify and remove callbacks are left null, so ModifyEffect and
 * NotifyRemoveHistoryItemEffect have no visible result here.
 */
@Composable
fun historyScreen(
    reCreate: (HistoryItem) -> Unit,
    historyListState: LazyListState,
    scrollToGenerate: () -> Unit,
    continueInVideoEditor: (List<HistoryItem>) -> Unit,
    navigateToDetail: (HistoryItem) -> Unit,
) {
    val historyRepository = koinInject<VideoHistoryRepository>()
    historyPage(
        historyRepository,
        navigateToDetail,
        reCreate,
        scrollToGenerate,
        historyListState,
        continueInVideoEditor,
    )
}

/**
 * Image history variant, which also forwards modify and notifyRemoveHistoryItem.
 */
@Composable
fun modifiableHistoryScreen(
    reCreate: (HistoryItem) -> Unit,
    historyListState: LazyListState,
    scrollToGenerate: () -> Unit,
    continueInVideoEditor: (List<HistoryItem>) -> Unit,
    navigateToDetail: (HistoryItem) -> Unit,
    modify: (HistoryItem) -> Unit,
    notifyRemoveHistoryItem: (HistoryItem) -> Unit,
) {
    val historyRepository = koinInject<ImageHistoryRepository>()
    historyPage(
        historyRepository,
        navigateToDetail,
        reCreate,
        scrollToGenerate,
        historyListState,
        continueInVideoEditor,
        modify,
        notifyRemoveHistoryItem,
    )
}
