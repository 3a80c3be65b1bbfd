/*
 * Backs the device media picker by combining repository albums, the chosen media types, the
 * current album id, the selected ids and the media access state into one view state. Tab choice,
 * album choice and selection each change one of those source flows, and any emission reruns the
 * combine. Selection lives in a mutable ordered set and is published only as immutable snapshots.
 * loadMedia returns the selected files of the current album and, before Android R, fills in video
 * durations by probing each file.
 */
package mediapicker

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import app.media.AlbumById
import app.media.MediaFile
import app.media.MediaLoading
import app.media.MediaSelectionOption
import app.media.MultiSelectionMode
import app.media.SingleSelectionMode
import app.permission.MediaAccessState
import app.picker.PickerRepository
import app.projects3.MediaType2
import app.stock.LoadState
import app.viewmodel.ScopedViewModel
import com.bumptech.glide.c_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaPickerViewModel(
    private val repository: PickerRepository,
    handle: SavedStateHandle
) : ScopedViewModel() {

    private val selectedMediaTypes =
        MutableStateFlow(listOf(MediaType2.Video, MediaType2.Image))

    /**
     * Id of the album whose files are listed; init sets it from an AlbumById initial album and
     * otherwise falls back to -3.
     */
    private val groupId = MutableStateFlow(-3)
    /**
     * Owned mutable selection, never exposed directly: readers only see the copies pushed into
     * selectionChanges.
     */
    private val selectedIds = LinkedHashSet<Long>()
    /**
     * Replay of one with DROP_OLDEST makes tryEmit always succeed and keeps only the newest
     * snapshot; combine produces nothing until this flow has emitted once, which init ensures.
     */
    private val selectionChanges = MutableSharedFlow<Set<Long>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * viewState ignores this value and only reruns when it changes; onLoadStateChanged swaps it
     * atomically.
     */
    private val loadState = MutableStateFlow<MediaAccessState?>(null)
    /**
     * True when the caller passed no media type, which allows both types and the tab row.
     */
    private val mediaTypeAbsent = handle.get<MediaType2>("media_type_key") == null

    /**
     * Stays MediaLoading until every source has emitted; upstream keeps running for 2 s after the
     * last subscriber leaves, so resubscribing within that window reuses it.
     */
    val viewState: StateFlow<Any?> =
        combine(
            repository.mediaAlbums,
            selectedMediaTypes,
            groupId,
            selectionChanges,
            loadState
        ) { mediaData, selectedMediaTypes,
            selectedGroupId, selectedItemIds,
            _ ->
            try {
                val loadingState = LoadingState(
                    loadingState = LoadState.Unknown,
                    loadingVideoUrl = LoadState.Unknown
                )

                val tabs = PickerTab.getTabsToShow(
                    selectedMediaTypes,
                    MediaType2.Video
                )
                // A null album list counts as no albums, giving empty flat data rather than a
                // failure.
                val allPreparedAlbumList = mediaData
                    ?: emptyList()

                // Null when no album has the selected id, for example while albums are still
                // empty, so itemList is null too.
                val itemsToDisplay = allPreparedAlbumList
                    .firstOrNull { album ->
                        album.id == selectedGroupId
                    }?.mediaFiles
                // Example: with no media type argument and two tabs this is true; a fixed media
                // type or a single tab gives false.
                val shouldShowTabs = mediaTypeAbsent && tabs.size > 1
                // The selected tab is always the first of tabs, whichever types selectTab chose.
                ViewState(
                    selectedTab = PickerTab.getTabAtIndex(
                        0,
                        tabs
                    ),
                    itemList = itemsToDisplay?.let { ArrayList(it) },
                    haveAnySelectedItems = allPreparedAlbumList.any { album ->
                        album.mediaFiles.any {
                            // True if a selected id appears in any album, not only the current
                            // one.
                            it.id in selectedItemIds
                        }
                    },
                    loadingState = loadingState,
                    isSignedIn = PrefHelper.isSignedIn(),
                    preparedMediaFileData = allPreparedAlbumList.flatMap { it.mediaFiles },
                    showTabs = shouldShowTabs
                )
            } catch (e: Throwable) {
                // A failure while building yields a null state instead of ending the flow; the
                // next source change tries again.
                null
            }
        }.stateIn(
            scope = scope(),
            started = SharingStarted.WhileSubscribed(2000L),
            initialValue = MediaLoading
        )

    /**
     * init reads this, and Kotlin runs property initialisers and init blocks in source order, so
     * placing init above this line would make it see null.
     */
    private val selectionOption =
        handle.get<MediaSelectionOption>("media_selection_option_key")


    init {
        // Only an AlbumById initial album picks the group; any other kind, or no option at all,
        // leaves -3.
        groupId.value = selectionOption?.let {
            (selectionOption.initialAlbum as? AlbumById)?.albumId
        } ?: -3

        selectedMediaTypes.value = if (mediaTypeAbsent) {
            listOf(MediaType2.Image, MediaType2.Video)
        } else listOf(handle.get<MediaType2>("media_type_key")!!)
        // Seeds the selection flow so the combine in viewState can produce its first value.
        selectionChanges.tryEmit(HashSet())
    }

    /**
     * Takes one snapshot of the albums and returns the current album's files whose ids are
     * selected, in album order rather than selection order.
     */
    suspend fun loadMedia(): List<MediaFile> {
        val mediaData = repository.mediaAlbums.first() ?: return emptyList()
        val listOfMedia = mediaData.firstOrNull { it.id == groupId.value }?.let {
            mediaData.firstOrNull { item ->
                item.id == groupId.value
            }?.mediaFiles?.filter { item ->
                item.id in selectedIds
            }
        } ?: emptyList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            return listOfMedia

        // Older Android versions don't report video durations, so they are probed from the file
        return listOfMedia.map {
            if (it.mediaType == MediaType2.Video) {

                // Null when the path holds both quote kinds; such videos get duration 0.
                val quotedPath = quoteArgument(it.path)

                // The output is read as seconds: "12.5" becomes 12500 ms, and blank or non-numeric
                // output gives 0.
                val ms = quotedPath?.let { path ->
                    val query = "-v error -show_entries format=duration -of default=noprint_wrappers=1:nokey=1 $path"
                    with(c_2.m(query).c()) {
                        toDoubleOrNull()
                    }
                }?.times(1000)?.toInt() ?: 0
                it.copy(
                    duration = ms
                )
            } else it
        }
    }

    /**
     * Uses double quotes unless the value contains one, then single quotes; with both kinds it
     * returns null. Example: my"clip.mp4 becomes 'my"clip.mp4'.
     */
    private fun quoteArgument(value: String): String? = when {
        !value.contains('"') -> "\"$value\""
        !value.contains('\'') -> "'$value'"
        else -> null
    }

    /**
     * Only changes the types flow; viewState rebuilds tabs from it, and choosing the same filter
     * again emits nothing because StateFlow skips equal values.
     */
    fun selectTab(tab: MediaFilter) {
        val selectedMediaType = when (tab) {
            MediaFilter.All -> listOf(MediaType2.Image, MediaType2.Video)
            MediaFilter.Video -> listOf(MediaType2.Video)
            MediaFilter.Image -> listOf(MediaType2.Image)
        }
        selectedMediaTypes.value = selectedMediaType
    }

    /**
     * The compare-and-set loop stores the new state and captures the one it replaced, even under
     * concurrent calls.
     */
    fun onLoadStateChanged(state: MediaAccessState) {
        var current: MediaAccessState?
        do {
            current = loadState.value
        } while (!loadState.compareAndSet(current, state))
        // Reloads media when the state changes, for example from null to Partial, and also when
        // Partial is reported again; any other repeat does nothing.
        when {
            current == MediaAccessState.Partial && state == MediaAccessState.Partial -> repository.scope.launch {
                repository.loadMedia()
            }
            current != state -> repository.scope.launch {
                repository.loadMedia()
            }
        }
    }

    /**
     * Single mode keeps only the latest id; other modes toggle it, and MultiSelectionMode refuses
     * additions at its limit. Example: with limit 3 and 3 selected, a new id returns early without
     * emitting, while an already selected id is still removed.
     */
    fun toggleSelection(itemId: Long) {
        val isSingleSelect =
            selectionOption?.selectionMode is SingleSelectionMode


        if (isSingleSelect) {
            selectedIds.clear()
            selectedIds.add(itemId)
        } else {
            if (selectedIds.contains(itemId)) {
                selectedIds.remove(itemId)
            } else {
                if (selectionOption?.selectionMode is MultiSelectionMode) {
                    if (selectedIds.size >= (selectionOption.selectionMode as MultiSelectionMode).multiSelectionLimit)
                        return
                    selectedIds.add(itemId)

                } else selectedIds.add(itemId)
            }
        }

        // Emits a copy, so collectors hold a stable set while selectedIds keeps changing.
        scope().launch {
            selectionChanges.emit(selectedIds.toSet())
        }

    }
}
