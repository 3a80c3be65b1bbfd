/*
 * Drives stock media search by combining sign-in, repository events, prepared files, two load
 * states, results, the active tab and the selection into one ViewState exposed as LiveData. Every
 * change of sign-in or tab runs an empty-keyword search. That search goes to the photo or video
 * repository call, depending on the tab held in the ViewState. Selection is capped by the saved
 * limit and at most 20, and onCleared resets the repository's paging and cached lists.
 */
package app.flow2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import media.MediaType

import app.media.album.StockMediaRepository

import app.media.selection.LimitedSelection
import app.media.selection.LocalMedia
import app.media.selection.MediaPickerState

import app.network2.UserSessionManager

import app.stock2.LoadState
import app.stock2.StockData

import app.viewmodel.BaseViewModel

class MediaSearchViewModel(
    private val dataSource: StockMediaRepository,
    private val savedArgs: UserSessionManager,
    savedState: SavedStateHandle
) : BaseViewModel() {

    private val mediaType = savedState.get<MediaType>("media_type_key")

    /**
     * A LimitedSelection of 5 gives 5 and one of 50 gives 20; any other limit, or none, gives 20.
     */
    val maxSelectionCount =
        savedState.get<MediaPickerState>("media_selection_option_key")?.limit
            ?.let { limit ->
                if (limit is LimitedSelection) minOf(limit.count, 20) else 20
            } ?: 20

    // State management
    private val loadingStateFlow = MutableStateFlow(LoadState.Unknown)
    /**
     * Each completed search assigns the list the repository returns, replacing the previous value.
     */
    private val mediaItems = MutableStateFlow<List<StockData>>(emptyList())
    /**
     * Public so PickerSideEffect.toggleItem can edit it; a non-empty list sets
     * haveAnySelectedItems.
     */
    val selectedItems = MutableStateFlow<List<StockData>>(emptyList())
    /**
     * Without a saved media type the tab starts on Video and tabs are shown; a saved Image type
     * fixes Image, any other fixes Video.
     */
    private val selectedTabFlow = MutableStateFlow<SlideDirection?>(if (mediaType == null) SlideDirection.Video else
        if (mediaType == MediaType.Image) SlideDirection.Image
        else SlideDirection.Video
    )

    // Unified view state
    val viewState = combine(
        savedArgs.signedIn,
        dataSource.events,
        dataSource.preparedMediaFiles,
        combine(dataSource.videoUrlLoadingState, loadingStateFlow) { videoUrlState, loadState ->
            LoadingState(
                loadingState = loadState,
                loadingVideoUrl = videoUrlState
            )
        },
        mediaItems,
        selectedTabFlow,
        selectedItems
    ) { args ->
        ViewState(
            isSignedIn = args[0] as Boolean,
            loadingState = args[3] as LoadingState,
            preparedMediaFileData = args[2] as List<LocalMedia>,
            itemList = args[4] as List<StockData>,
            selectedTab = args[5] as SlideDirection,
            showTabs = mediaType == null,
            haveAnySelectedItems = (args[6] as List<*>).isNotEmpty()
        )
    }.asLiveData()

    /**
     * combine emits once both flows have a value and again on each change, and every emission
     * restarts with an empty keyword.
     */
    init {
        // Load data when the sign-in state or the selected tab changes
        combine(savedArgs.signedIn, selectedTabFlow) { signedIn, tab -> signedIn to tab }
            .onEach { search("") }
            .launchIn(coroutineScope)
    }

    /**
     * Resets the repository's paging state and cached lists so a later search starts from page 0.
     */
    override fun onCleared() {
        dataSource.endReached = false
        dataSource.loadedVideos.clear()
        dataSource.loadedPhotos.clear()
        dataSource.page = 0
    }

    fun search(search: String) {
        // Don't search if already loading
        val currentLoadingState = viewState.value?.loadingState?.loadingState
        // viewState.value is filled by the LiveData only while it is observed; before that, the
        // state and tab are null, the guard passes and the null branch does nothing.
        if (currentLoadingState == LoadState.Loading
            || currentLoadingState == LoadState.FirstLoad) return

        when (viewState.value?.selectedTab) {
            SlideDirection.Image -> {
                coroutineScope.launch {
                    mediaItems.value = dataSource.getPhotosSearch(keyword = search)
                }
            }

            SlideDirection.Video -> {
                performSearch(search, null)
            }

            null -> {}
        }
    }

    /**
     * url is the next-page address for video results; search always passes null.
     */
    fun performSearch(search: String, url: String?) {
        coroutineScope.launch {
            mediaItems.value = dataSource.getVideoSearch(keyword = search, nextUrl = url)
        }
    }
}
