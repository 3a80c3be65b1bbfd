/*
 * Drives media search by combining sign-in state, the repository's video and image results, two
 * load states, the local item list, the tab and the selection into LiveData for the view. onSearch
 * and launchSearch start repository searches in the view model's scope, and results reach the view
 * through the repository flows. Switching tab or sign-in state empties the local items, while
 * resetSearch and onCleared rewind the repository's paging.
 */
package mediapicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.network2.UserSessionManager
import app.media.MediaFile
import app.media.selection.MediaPickerState as MediaSelectionOption
import app.media.selection.LimitedSelection as MultiSelectionMode
import app.picker.MediaSearchRepository
import app.media3.MediaType2
import app.stock2.LoadState
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MediaSearchViewModel(
    val searchRepository: MediaSearchRepository,
    private val searchUserState: UserSessionManager,
    handle: SavedStateHandle
) : ScopedViewModel() {
    private val mediaType = handle.get<MediaType2>("media_type_key")
    /**
     * Selection cap: a LimitedSelection count capped at 20, otherwise 20; a count of 50 gives 20
     * and a count of 5 gives 5.
     */
    private val maxSelection =
        handle.get<MediaSelectionOption>("media_selection_option_key")?.selectionMode?.let {
            if (it is MultiSelectionMode) {
                it.count.coerceAtMost(20)
            } else {
                20
            }
        } ?: 20

    val loadingState =
        MutableStateFlow(LoadState.Unknown)

    private val items = MutableStateFlow<List<MediaFile>>(emptyList())


    val selectedItems =
        MutableStateFlow<List<MediaFile>>(emptyList())

    /** The results picked and added, for the picker to end with. */
    val pickedMedia = MutableSharedFlow<List<MediaFile>>(extraBufferCapacity = 1)


    /**
     * Starts on Image only when the argument is IMAGE; a video type or no type starts on Video.
     */
    val selectedTab =
        MutableStateFlow(if (mediaType == MediaType2.IMAGE) PickerTab.Image else PickerTab.Video)


    /**
     * The seven-flow combine passes an array read by position: 0 sign-in, 1 video results, 2 image
     * results, 3 loading states, 4 items, 5 tab, 6 selection, so adding a source shifts these
     * indices. The list shown is the image results on the Image tab and the video results
     * otherwise.
     */
    val viewState: LiveData<ViewState> = combine(
        searchUserState.userFlow,
        searchRepository.videoResults,
        searchRepository.imageResults,
        combine(searchRepository.videoUrlLoadingState, loadingState) { videoUrlState, state ->
            LoadingState(loadingState = state, loadingVideoUrl = videoUrlState)
        },
        items,
        selectedTab,
        selectedItems
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        ViewState(
            isSignedIn = values[0] as Boolean,
            loadingState = values[3] as LoadingState,
            preparedMediaFileData = values[4] as List<MediaFile>,
            itemList = ArrayList(values[if (values[5] == PickerTab.Image) 2 else 1] as List<MediaFile>),
            selectedTab = values[5] as PickerTab,
            showTabs = mediaType == null,
            haveAnySelectedItems = (values[6] as List<*>).isNotEmpty()
        )
    }.asLiveData()

    /**
     * Each sign-in or tab change, including the first pair, empties the local items.
     */
    init {
        combine(searchUserState.userFlow, selectedTab) { isSignedIn, tab -> isSignedIn to tab }
            .onEach { items.value = emptyList() }
            .launchIn(scope())
    }

    /**
     * Ignored while a load or first load is in progress; it also does nothing until viewState
     * holds a value, which LiveData only has once it is observed.
     */
    fun onSearch(search: String) {
        val state = viewState.value?.loadingState
        state?.let {
            if (state.loadingState == LoadState.Loading || state.loadingState == LoadState.FirstLoad) return
        }
        viewState.value?.let {
            // Video searches go through launchSearch with no user name, while image searches call
            // searchPhotos directly.
            when (it.selectedTab) {
                PickerTab.Video -> {
                    launchSearch(search, null)
                }
                PickerTab.Image -> {
                    scope().launch {
                        searchRepository.searchPhotos(search, null)
                    }
                }
            }
        }

    }

    /**
     * Chooses the repository call from selectedTab at launch time, which can differ from the tab
     * in the last view state.
     */
    fun launchSearch(search: String, userName: String?) {
        scope().launch {
            // On the photos' tab the second word is the orientation its filter picked.
            if (selectedTab.value == PickerTab.Image) searchRepository.searchPhotos(search, userName) else searchRepository.search(search, userName)
        }
    }

    /** The stock tab's list starts again: the next search starts at the first page. */
    fun resetSearch() {
        searchRepository.apply {
            loading = false
            cache.clear()
            items.clear()
            page = 0
        }
    }

    override fun onCleared() {

        // Rewinds the injected repository the same way resetSearch does, leaving no pages or cache
        // from this screen.
        searchRepository.apply {
            loading = false
            cache.clear()
            items.clear()
            page = 0
        }
    }
}
